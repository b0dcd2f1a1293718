/*
 * Starts a password change from the change-password dialog: on confirm it signs the account in
 * again with the typed current password, then hands the new password and its confirmation to
 * ReauthListener, which checks them and performs the update. The fields keep the dialog's inputs,
 * user and context, which later listeners read through this object.
 */
package app.account;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseUser;
import com.jalravan.implayerc.Listener;

public class ChangePasswordDialogListener implements DialogInterface.OnClickListener {
    public final ChangePasswordDialog owner;
    public final EditText passwordField;
    public final EditText confirmField;
    public final EditText currentPassword;
    public final FirebaseUser user;
    public final Context context;

    public ChangePasswordDialogListener(ChangePasswordDialog owner, EditText password, EditText confirm, EditText oldPassword, FirebaseUser user, Context context) {
        this.owner = owner;
        this.passwordField = password;
        this.confirmField = confirm;
        this.currentPassword = oldPassword;
        this.user = user;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both entries are read now, at click time, so later edits to the fields cannot change
        // what ReauthListener checks.
        final String password = passwordField.getText().toString();
        final String confirmation = confirmField.getText().toString();
        Listener.getAuth(owner.listener).signInWithEmailAndPassword(Listener.getAccountName(owner.listener), currentPassword.getText().toString()).addOnCompleteListener(owner.listener, new ReauthListener(this, password, confirmation));
    }
}
