/*
 * Reports a finished password update: only a successful task shows the success toast, using the
 * dialog context that ReauthListener carries, and failures are left to
 * PasswordChangeFailureListener.
 */
package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PasswordChangeListener implements OnCompleteListener<Void> {
    public final ReauthListener parent;

    public PasswordChangeListener(ReauthListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(parent.dialog.context, "Password has been changed successfully!", Toast.LENGTH_SHORT).show();

        }
    }
}
