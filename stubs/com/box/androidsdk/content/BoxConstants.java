// Stand-in for the Box Android SDK (not served): the API address the requests are built against.
package com.box.androidsdk.content;

public class BoxConstants {
    public static final String BASE_URI = "https://api.box.com/2.0";
    public static final String BASE_UPLOAD_URI = "https://upload.box.com/api/2.0";
}
