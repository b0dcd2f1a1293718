// Stand-in for Cloud Storage's URL helper (see FirebaseStorage in stubs/).
package com.google.firebase.storage.internal;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

public class Util {
    /** Parses a "gs://bucket/path" URL. */
    public static Uri normalize(String url) throws UnsupportedEncodingException {
        if (!url.startsWith("gs://")) {
            throw new UnsupportedEncodingException("Not a gs:// URL: " + url);
        }
        return Uri.parse(url);
    }
}
