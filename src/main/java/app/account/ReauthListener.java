/*
 * Finishes a password change after signing in again: a failed sign-in is reported as a wrong
 * password. A successful one checks the new password, then asks the user object to update it, with
 * PasswordChangeListener and PasswordChangeFailureListener handling the outcome.
 */
package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class ReauthListener implements OnCompleteListener<AuthResult> {
    public final ChangePasswordDialogListener dialog;
    public final String password;
    public final String confirmation;

    public ReauthListener(ChangePasswordDialogListener dialog, String password, String confirmation) {
        this.dialog = dialog;
        this.password = password;
        this.confirmation = confirmation;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Checks run in order: both empty, then mismatch, then length. For example, a matching
            // "abc12" fails because 5 is not greater than 5, while "abc123" passes. One empty
            // entry next to a non-empty one counts as a mismatch.
            if (password.isEmpty() && confirmation.isEmpty()) {
                Toast.makeText(dialog.context, "Password can't be empty", Toast.LENGTH_SHORT).show();

            } else {
                if (password.equals(confirmation)) {
                    if (password.length() > 5)
                        dialog.user.updatePassword(password).addOnCompleteListener(new PasswordChangeListener(this)).addOnFailureListener(new PasswordChangeFailureListener(this));

                    else
                        Toast.makeText(dialog.context, "Password most be at least 6 characters!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(dialog.context, "Passwords does not match!", Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Toast.makeText(dialog.context, "Password is incorrect!", Toast.LENGTH_SHORT).show();
        }
    }
}
