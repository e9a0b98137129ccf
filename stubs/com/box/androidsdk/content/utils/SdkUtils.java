// Stand-in for the Box Android SDK (not served): the string checks the app calls.
package com.box.androidsdk.content.utils;

public class SdkUtils {
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
