// Stand-in for the Box Android SDK (not served): the store of signed-in Box users. Signing in needs
// the Box servers, which can't be reached from here, so no user is ever added; stored users are
// read back from the SDK's shared preferences.
package com.box.androidsdk.content.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.box.androidsdk.content.models.BoxSession;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BoxAuthentication {
    private static final BoxAuthentication mAuthentication = new BoxAuthentication();

    public static BoxAuthentication getInstance() {
        return mAuthentication;
    }

    public ConcurrentHashMap<String, BoxAuthenticationInfo> getStoredAuthInfo(Context context) {
        return AuthStorage.loadAuthInfoMap(context);
    }

    /** Forgets the session's user and tells the session's listener that it is logged out. */
    public void logout(BoxSession session) {
        Context context = session.getApplicationContext();
        BoxAuthenticationInfo info = session.mAuthInfo;
        if (context != null && session.mUserId != null) {
            AuthStorage.removeAuthInfo(context, session.mUserId);
        }
        if (session.sessionAuthListener != null) {
            session.sessionAuthListener.onLoggedOut(info, null);
        }
    }

    public interface AuthListener {
        void onRefreshed(BoxAuthenticationInfo info);

        void onAuthCreated(BoxAuthenticationInfo info);

        void onAuthFailure(BoxAuthenticationInfo info, Exception ex);

        void onLoggedOut(BoxAuthenticationInfo info, Exception ex);
    }

    public static class BoxAuthenticationInfo {
        public String mUserId;
        public String mAccessToken;

        public BoxAuthenticationInfo(String userId) {
            this.mUserId = userId;
        }

        public String accessToken() {
            return mAccessToken;
        }
    }

    public static class AuthStorage {
        public static final String AUTH_STORAGE_NAME = AuthStorage.class.getCanonicalName() + "_SharedPref";
        public static final String AUTH_MAP_STORAGE_KEY = AuthStorage.class.getCanonicalName() + "_authInfoMap";
        public static final String AUTH_STORAGE_LAST_AUTH_USER_ID_KEY = AuthStorage.class.getCanonicalName() + "_lastAuthUserId";

        /**
         * Each stored user comes back with only its id and a null access token, unlike the SDK,
         * whose stored auth info carries the user's tokens.
         */
        public static ConcurrentHashMap<String, BoxAuthenticationInfo> loadAuthInfoMap(Context context) {
            ConcurrentHashMap<String, BoxAuthenticationInfo> map = new ConcurrentHashMap<>();
            SharedPreferences prefs = context.getSharedPreferences(AUTH_STORAGE_NAME, 0);
            Set<String> userIds = prefs.getStringSet(AUTH_MAP_STORAGE_KEY, null);
            if (userIds != null) {
                for (String userId : userIds) {
                    map.put(userId, new BoxAuthenticationInfo(userId));
                }
            }
            return map;
        }

        public static void removeAuthInfo(Context context, String userId) {
            SharedPreferences prefs = context.getSharedPreferences(AUTH_STORAGE_NAME, 0);
            Set<String> userIds = prefs.getStringSet(AUTH_MAP_STORAGE_KEY, null);
            if (userIds != null && userIds.contains(userId)) {
                java.util.HashSet<String> left = new java.util.HashSet<>(userIds);
                left.remove(userId);
                prefs.edit().putStringSet(AUTH_MAP_STORAGE_KEY, left).apply();
            }
            if (userId.equals(prefs.getString(AUTH_STORAGE_LAST_AUTH_USER_ID_KEY, null))) {
                prefs.edit().remove(AUTH_STORAGE_LAST_AUTH_USER_ID_KEY).apply();
            }
        }
    }
}
