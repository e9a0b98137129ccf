// Stand-in for the Box Android SDK (not served): a FutureTask that sends its request.
package com.box.androidsdk.content;

import com.box.androidsdk.content.requests.BoxRequest;

import java.util.concurrent.FutureTask;

public class BoxFutureTask<E> extends FutureTask<E> {
    public final BoxRequest mRequest;

    public BoxFutureTask(Class<E> clazz, BoxRequest request) {
        super(() -> clazz.cast(request.send()));
        this.mRequest = request;
    }

    public BoxRequest getRequest() {
        return mRequest;
    }
}
