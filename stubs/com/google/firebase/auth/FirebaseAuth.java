// Stand-in for Firebase Auth's listener lists as ToastTask reads them (dead branch).
package com.google.firebase.auth;

public class FirebaseAuth {
    public Iterable c = java.util.Collections.emptyList();
    public Iterable b = java.util.Collections.emptyList();
}
