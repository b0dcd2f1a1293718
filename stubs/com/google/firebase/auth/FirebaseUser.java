// Stand-in for Firebase Auth's signed-in user (the sign-in service is not served here):
// an account of the in-memory FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import stubs.MainThreadTasks;

public class FirebaseUser {
    final String email;
    String password;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** The account's email. */
    public String getEmail() {
        return email;
    }

    /** Changes the account's password. */
    public Task<Void> updatePassword(String newPassword) {
        return MainThreadTasks.later(() -> {
            password = newPassword;
            return null;
        });
    }
}
