// Stand-in for the Box Android SDK (not served): a Box user session. Authenticating needs the Box
// servers (a token refresh or the web sign-in), which can't be reached from here: the
// authentication task reports the failure to the session's listener, as the SDK does when it can't
// connect.
package com.box.androidsdk.content.models;

import android.content.Context;

import com.box.androidsdk.content.BoxConfig;
import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.BoxFutureTask;
import com.box.androidsdk.content.auth.BoxAuthentication;
import com.box.androidsdk.content.requests.BoxRequest;
import com.box.androidsdk.content.utils.SdkUtils;
import com.box.androidsdk.content.utils.StringMappedThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BoxSession {
    public static final StringMappedThreadPoolExecutor AUTH_CREATION_EXECUTOR = new StringMappedThreadPoolExecutor(1, 20, 3600,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> new Thread(runnable, "box-auth"));

    public Context mApplicationContext;
    public String mUserId;
    public String mClientId;
    public String mClientSecret;
    public String mClientRedirectUrl;
    public String mDeviceId;
    public String mLastAuthCreationTaskId;
    public BoxAuthentication.AuthListener sessionAuthListener;
    public BoxAuthentication.BoxAuthenticationInfo mAuthInfo;

    public BoxSession(Context context, String userId, String clientId, String clientSecret, String redirectUrl) {
        this.mApplicationContext = context == null ? null : context.getApplicationContext();
        this.mUserId = userId;
        this.mClientId = clientId;
        this.mClientSecret = clientSecret;
        this.mClientRedirectUrl = redirectUrl;
        this.mAuthInfo = new BoxAuthentication.BoxAuthenticationInfo(userId);
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setSessionAuthListener(BoxAuthentication.AuthListener listener) {
        this.sessionAuthListener = listener;
    }

    public BoxFutureTask<Object> authenticate(Context context) {
        if (context != null) {
            mApplicationContext = context.getApplicationContext();
            BoxConfig.APPLICATION_CONTEXT = mApplicationContext;
        }
        if (!SdkUtils.isBlank(mLastAuthCreationTaskId)) {
            Runnable runnable = AUTH_CREATION_EXECUTOR.getTaskFor(mLastAuthCreationTaskId);
            if (runnable instanceof BoxFutureTask) {
                return (BoxFutureTask<Object>) runnable;
            }
        }
        BoxFutureTask<Object> task = new BoxSessionAuthCreationRequest(this).toTask();
        mLastAuthCreationTaskId = task.toString();
        AUTH_CREATION_EXECUTOR.execute(task);
        return task;
    }

    /**
     * The SDK opens its web sign-in here. That page is served by Box, which can't be reached, so the
     * failure goes to the session's listener.
     */
    public void startAuthenticationUI() {
        onAuthFailure(new BoxException("Box sign-in can't be reached (offline)"));
    }

    public void onAuthFailure(Exception e) {
        if (sessionAuthListener != null) {
            sessionAuthListener.onAuthFailure(mAuthInfo, e);
        }
    }

    public BoxFutureTask<Object> logout() {
        BoxFutureTask<Object> task = new BoxSessionLogoutRequest(this).toTask();
        new Thread(task).start();
        return task;
    }

    public static class BoxSessionAuthCreationRequest extends BoxRequest {
        public final BoxSession mSession;
        public boolean mIsWaitingForLoginUi;

        public BoxSessionAuthCreationRequest(BoxSession session) {
            super(null, session);
            this.mSession = session;
        }

        /**
         * A stored user needs a token refresh from Box, and a new one the web sign-in: both need the
         * Box servers, so the session's listener gets the failure.
         */
        @Override
        public Object send() throws BoxException {
            BoxException offline = new BoxException("Box can't be reached (offline)");
            mIsWaitingForLoginUi = false;
            mSession.onAuthFailure(offline);
            throw offline;
        }
    }

    public static class BoxSessionLogoutRequest extends BoxRequest {
        public final BoxSession mSession;

        public BoxSessionLogoutRequest(BoxSession session) {
            super(null, session);
            this.mSession = session;
        }

        @Override
        public Object send() {
            BoxAuthentication.getInstance().logout(mSession);
            return mSession;
        }
    }
}
