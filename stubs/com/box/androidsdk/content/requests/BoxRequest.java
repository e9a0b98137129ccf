// Stand-in for the Box Android SDK (not served): a request to the Box API. No Box server can be
// reached from here, so send() fails as offline after the request is built.
package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.BoxFutureTask;
import com.box.androidsdk.content.listeners.ProgressListener;
import com.box.androidsdk.content.models.BoxSession;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BoxRequest {
    public final String mRequestUrlString;
    public final BoxSession mSession;
    public final LinkedHashMap<String, Object> mBodyMap = new LinkedHashMap<>();
    public final HashMap<String, String> mQueryMap = new HashMap<>();
    public ProgressListener mListener;

    public BoxRequest(String requestUrl, BoxSession session) {
        this.mRequestUrlString = requestUrl;
        this.mSession = session;
    }

    public Object send() throws BoxException {
        throw new BoxException("Box can't be reached (offline): " + mRequestUrlString);
    }

    public BoxFutureTask<Object> toTask() {
        return new BoxFutureTask<>(Object.class, this);
    }
}
