// Stand-in for Cloud Firestore's collection reference (see FirebaseFirestore in stubs/).
package com.google.firebase.firestore;

public class CollectionReference {
    final FirebaseFirestore store;
    final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** The document with this id; a null id or collection path gives a reference whose operations fail. */
    public DocumentReference document(String id) {
        return new DocumentReference(store, path == null || id == null ? null : path + "/" + id);
    }
}
