// Stand-in for the Box Android SDK (not served): the folder listing request.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.models.BoxIteratorItems;
import com.box.androidsdk.content.models.BoxSession;

public class BoxRequestsFolder {
    public static class GetFolderItems extends BoxRequest {
        public final String mId;

        public GetFolderItems(String id, String requestUrl, BoxSession session) {
            super(requestUrl, session);
            this.mId = id;
        }

        public GetFolderItems setFields(String... fields) {
            mQueryMap.put("fields", String.join(",", fields));
            return this;
        }

        @Override
        public BoxIteratorItems send() throws BoxException {
            // Unlike the SDK, which fetches the folder's items from Box, super.send() always
            // throws here, so no listing is ever returned.
            super.send();
            return new BoxIteratorItems();
        }
    }
}
