/*
 * Builds and shows a fresh dialog on each click, with three masked text fields stacked vertically.
 * The fields, the signed-in user and the activity go to ChangePasswordDialogListener for the OK
 * button, and Cancel goes to CancelDialogListener. Nothing is checked here; the OK listener reads
 * the fields when it is pressed.
 */
package app.account;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalravan.implayerc.Listener;

/**
 * Opens the password change dialog: new password, confirmation and current password.
 */
public class ChangePasswordDialog implements View.OnClickListener {
    public final Listener listener;

    public ChangePasswordDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(listener);
        builder.setTitle("Change Password");
        LinearLayout layout = new LinearLayout(builder.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText password = passwordField("New password");
        EditText confirm = passwordField("Confirm new password");
        EditText oldPassword = passwordField("Current password");
        layout.addView(password);
        layout.addView(confirm);
        layout.addView(oldPassword);
        builder.setView(layout);
        // The user is looked up when the dialog opens, not when OK is pressed.
        builder.setPositiveButton(android.R.string.ok, new ChangePasswordDialogListener(this, password, confirm,
                oldPassword, Listener.getAuth(listener).getCurrentUser(), listener));
        builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
        builder.show();
    }

    private EditText passwordField(String hint) {
        EditText field = new EditText(listener);
        // Combining the text class with the password variation masks the typed characters.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setHint(hint);
        return field;
    }
}
