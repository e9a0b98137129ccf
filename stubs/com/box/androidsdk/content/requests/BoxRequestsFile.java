// Stand-in for the Box Android SDK (not served): the file requests the app builds.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.models.BoxSession;

import java.io.File;

public class BoxRequestsFile {
    public static class UpdateFile extends BoxRequest {
        public UpdateFile(String requestUrl, BoxSession session) {
            super(requestUrl, session);
        }

        public UpdateFile setName(String name) {
            mBodyMap.put("name", name);
            return this;
        }
    }

    public static class DeleteFile extends BoxRequest {
        public DeleteFile(String requestUrl, BoxSession session) {
            super(requestUrl, session);
        }
    }

    /**
     * Unlike the SDK's download, which writes the file's content into the target, sending this
     * request only throws the offline BoxException inherited from BoxRequest.
     */
    public static class DownloadFile extends BoxRequest {
        public final String mId;
        public final File mTarget;

        public DownloadFile(String id, File target, String requestUrl, BoxSession session) {
            super(requestUrl, session);
            this.mId = id;
            this.mTarget = target;
        }
    }

    public static class UploadFile extends BoxRequestUpload {
        public final String mDestinationFolderId;

        public UploadFile(File file, String destFolderId, String requestUrl, BoxSession session) {
            super(file, requestUrl, session);
            this.mDestinationFolderId = destFolderId;
        }
    }

    public static class UploadNewVersion extends BoxRequestUpload {
        public UploadNewVersion(File file, String requestUrl, BoxSession session) {
            super(file, requestUrl, session);
        }
    }
}
