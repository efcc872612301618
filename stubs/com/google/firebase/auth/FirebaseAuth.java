/*
 * Stand-in for Firebase Auth, a sign-in service that is not rebuilt here: the app only takes the
 * instance, and no one is signed in.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    /**
     * Needs no FirebaseApp here. The real getInstance throws IllegalStateException when no default
     * app has been initialized.
     */
    public static FirebaseAuth getInstance() {
        return instance;
    }
}
