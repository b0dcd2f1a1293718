// Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore in stubs/).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** Whether the document exists. */
    public boolean exists() {
        return fields != null;
    }

    /** A field's value, or null. */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    /** A boolean field, or null. */
    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    /** A string field, or null. */
    public String getString(String field) {
        return (String) get(field);
    }
}
