// Stand-in for Firebase Auth (a sign-in service, not served here): accounts kept in memory for
// the life of the process; no network, no tokens. Creating an account also makes its document in
// the Cloud Firestore stand-in (app/data/accounts/<email>: unpaid, two empty device rows), as the
// service behind the app does.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import stubs.MainThreadTasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Creates an account, with its account document, and signs it in; fails when the email is taken. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return MainThreadTasks.later(() -> {
            if (accounts.containsKey(email)) {
                throw new Exception("The email address is already in use by another account.");
            }
            FirebaseUser user = new FirebaseUser(email, password);
            accounts.put(email, user);
            currentUser = user;
            FirebaseFirestore.getInstance().collection("app").document("data").collection("accounts").document(email)
                    .set(Map.of("premium", false, "memory", "", "ram", ""));
            return new AuthResult();
        });
    }

    /** Signs in; fails for an unknown email or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return MainThreadTasks.later(() -> {
            FirebaseUser user = accounts.get(email);
            if (user == null) {
                throw new Exception("There is no user record corresponding to this identifier.");
            }
            if (!user.password.equals(password)) {
                throw new Exception("The password is invalid.");
            }
            currentUser = user;
            return new AuthResult();
        });
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs out. */
    public void signOut() {
        currentUser = null;
    }
}
