/*
 * Dialog button handler that cancels the dialog it belongs to; the ChangePasswordDialog passed in
 * is not kept.
 */
package app.account;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(ChangePasswordDialog changePasswordDialog) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
