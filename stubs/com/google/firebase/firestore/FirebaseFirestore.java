// Stand-in for Cloud Firestore (a database server, not served here): a small working document
// store in memory. Documents are kept by path ("collection/document/collection/document");
// the operator's documents are loaded at first use from firestore-data.json beside this file.
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new HashMap<>();

    /** The instance, with the operator's documents loaded. */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.load("/firestore-data.json");
        }
        return instance;
    }

    /** A top-level collection. */
    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }

    private void load(String resource) {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(resource)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            JSONObject all = new JSONObject(bytes.toString(StandardCharsets.UTF_8));
            for (Iterator<String> paths = all.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject fields = all.getJSONObject(path);
                Map<String, Object> document = new HashMap<>();
                for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                    String name = names.next();
                    document.put(name, fields.get(name));
                }
                documents.put(path, document);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + resource, e);
        }
    }
}
