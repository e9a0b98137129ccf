// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which needs a configured
// FirebaseApp and a server: only the members the app calls. It serves the defaults the app sets (from
// its R.xml.remote_config_defaults); with no server, a fetch finds nothing new and activates nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
