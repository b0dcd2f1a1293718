/*
 * Handles the sign-in result: on success it opens the Listener activity with the signed-in user's
 * email as the "user" extra; on failure it shows a short toast with the exception's message.
 */
package app.account;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.Parser;

public class LoginListener implements OnCompleteListener<AuthResult> {
    public final Parser activity;

    public LoginListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The user is read from the shared auth object, not from the task result.
            FirebaseUser user = Parser.getAuth(activity).getCurrentUser();
            Intent intent = new Intent(activity, Listener.class);
            intent.putExtra("user", user.getEmail());
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "2131689658: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
