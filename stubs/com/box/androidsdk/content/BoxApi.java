// Stand-in for the Box Android SDK (not served): the base of the API objects, holding the session.
package com.box.androidsdk.content;

import com.box.androidsdk.content.models.BoxSession;

public class BoxApi {
    public BoxSession mSession;
    public String mBaseUri = BoxConstants.BASE_URI;

    public BoxApi(BoxSession session) {
        this.mSession = session;
    }

    public String getBaseUri() {
        return mBaseUri;
    }
}
