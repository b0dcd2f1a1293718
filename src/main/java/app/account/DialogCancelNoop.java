/*
 * Cancels the dialog on any button press. The Listener passed in is neither stored nor used.
 */
package app.account;

import android.content.DialogInterface;

import com.jalravan.implayerc.Listener;

/**
 * Simply dismisses the dialog.
 */
public class DialogCancelNoop implements DialogInterface.OnClickListener {
    public DialogCancelNoop(Listener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
