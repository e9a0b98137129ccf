// Stand-in for the Box Android SDK (not served): file requests. The requests are built as the SDK
// builds them; sending any of them fails as offline.
package com.box.androidsdk.content;

import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.requests.BoxRequestsFile;

import java.io.File;

public class BoxApiFile extends BoxApi {
    public BoxApiFile(BoxSession session) {
        super(session);
    }

    public String getFilesUrl() {
        return getBaseUri() + "/files";
    }

    public String getFileUrl(String id) {
        return getFilesUrl() + "/" + id;
    }

    public String getFileDownloadUrl(String id) {
        return getFileUrl(id) + "/content";
    }

    public String getFileUploadUrl() {
        return BoxConstants.BASE_UPLOAD_URI + "/files/content";
    }

    public String getFileUploadNewVersionUrl(String id) {
        return BoxConstants.BASE_UPLOAD_URI + "/files/" + id + "/content";
    }

    /**
     * Unlike the SDK, which throws FileNotFoundException when the target file does not exist, this
     * stub builds the download request for any target.
     */
    public BoxRequestsFile.DownloadFile getDownloadRequest(File target, String fileId) {
        return new BoxRequestsFile.DownloadFile(fileId, target, getFileDownloadUrl(fileId), mSession);
    }

    public BoxRequestsFile.UploadFile getUploadRequest(File file, String destFolderId) {
        return new BoxRequestsFile.UploadFile(file, destFolderId, getFileUploadUrl(), mSession);
    }

    public BoxRequestsFile.UploadNewVersion getUploadNewVersionRequest(File file, String destFileId) {
        return new BoxRequestsFile.UploadNewVersion(file, getFileUploadNewVersionUrl(destFileId), mSession);
    }
}
