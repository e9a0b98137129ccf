// Stand-in for the Box Android SDK (not served): folder requests; sending fails as offline.
package com.box.androidsdk.content;

import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.requests.BoxRequestsFolder;

public class BoxApiFolder extends BoxApi {
    public BoxApiFolder(BoxSession session) {
        super(session);
    }

    public String getFoldersUrl() {
        return getBaseUri() + "/folders";
    }

    public String getFolderInfoUrl(String id) {
        return getFoldersUrl() + "/" + id;
    }

    public String getFolderItemsUrl(String id) {
        return getFolderInfoUrl(id) + "/items";
    }

    public BoxRequestsFolder.GetFolderItems getItemsRequest(String id) {
        return new BoxRequestsFolder.GetFolderItems(id, getFolderItemsUrl(id), mSession);
    }
}
