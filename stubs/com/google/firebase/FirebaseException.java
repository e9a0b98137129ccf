// Stand-in for com.google.firebase.FirebaseException (firebase-common), the base of the remote config
// stand-in's exceptions: only the constructors used.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
