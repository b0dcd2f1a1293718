// Stand-in for Cloud Firestore's document reference (see FirebaseFirestore in stubs/): every
// operation completes later, on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import stubs.MainThreadTasks;

public class DocumentReference {
    final FirebaseFirestore store;
    final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** A sub-collection of this document. */
    public CollectionReference collection(String name) {
        return new CollectionReference(store, path == null ? null : path + "/" + name);
    }

    private String path() throws Exception {
        if (path == null) {
            throw new Exception("INVALID_ARGUMENT: a document id in the path is null");
        }
        return path;
    }

    /** Reads the document; a missing one gives a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        return MainThreadTasks.later(() -> {
            Map<String, Object> fields = store.documents.get(path());
            return new DocumentSnapshot(fields == null ? null : new HashMap<>(fields));
        });
    }

    /** Writes the whole document. */
    public Task<Void> set(Map<String, ?> fields) {
        return MainThreadTasks.later(() -> {
            store.documents.put(path(), new HashMap<>(fields));
            return null;
        });
    }

    /** Sets one field; fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        return MainThreadTasks.later(() -> {
            Map<String, Object> fields = store.documents.get(path());
            if (fields == null) {
                throw new Exception("NOT_FOUND: No document to update: " + path);
            }
            fields.put(field, value);
            return null;
        });
    }

    /** Deletes the document. */
    public Task<Void> delete() {
        return MainThreadTasks.later(() -> {
            store.documents.remove(path());
            return null;
        });
    }
}
