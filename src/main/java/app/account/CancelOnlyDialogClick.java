/*
 * Dismisses a dialog through cancel() on any button press. The Listener argument to the
 * constructor is ignored and not stored.
 */
package app.account;

import android.content.DialogInterface;

import com.jalravan.implayerc.Listener;

/**
 * Simply dismisses the dialog.
 */
public class CancelOnlyDialogClick implements DialogInterface.OnClickListener {

    public CancelOnlyDialogClick(Listener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
