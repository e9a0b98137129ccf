// Stand-in for the Box Android SDK (not served): the base of the upload requests.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.models.BoxSession;

import java.io.File;

public class BoxRequestUpload extends BoxRequest {
    public final File mFile;
    public String mFileName;

    public BoxRequestUpload(File file, String requestUrl, BoxSession session) {
        super(requestUrl, session);
        this.mFile = file;
        this.mFileName = file.getName();
    }

    public BoxRequestUpload setFileName(String name) {
        this.mFileName = name;
        return this;
    }
}
