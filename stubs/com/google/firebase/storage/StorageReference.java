// Stand-in for Cloud Storage's object reference (see FirebaseStorage in stubs/).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;

import stubs.MainThreadTasks;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A child object or folder. */
    public StorageReference child(String child) {
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** The object's download URL, which java.net.URL opens; fails for a missing object. */
    public Task<Uri> getDownloadUrl() {
        return MainThreadTasks.later(() -> {
            File file = new File(storage.folder, path);
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            return Uri.fromFile(file.getAbsoluteFile());
        });
    }
}
