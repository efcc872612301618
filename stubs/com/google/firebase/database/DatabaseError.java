/*
 * Stand-in for Firebase's DatabaseError (see FirebaseDatabase). The in-memory tree never cancels
 * a listener, so nothing makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
}
