// Stand-in for Cloud Storage (not served here): a bucket's objects are files in a folder on this
// machine, named by the system property "storage.dir" (default: "storage" in the working folder).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    final File folder;

    FirebaseStorage(File folder) {
        this.folder = folder;
    }

    /** The storage of a bucket (null: the app's default bucket). */
    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri bucket) {
        return new FirebaseStorage(new File(System.getProperty("storage.dir", "storage")));
    }

    /** The bucket's root reference. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
