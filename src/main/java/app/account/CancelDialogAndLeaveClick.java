/*
 * Handles a view click by cancelling the given dialog and then calling the listener's
 * openWalletStore().
 */
package app.account;

import android.app.Dialog;
import android.view.View;

import com.jalravan.implayerc.Listener;

/**
 * Cancels the dialog, then opens the wallet store.
 */
public class CancelDialogAndLeaveClick implements View.OnClickListener {

    public final Listener listener;
    public final Dialog dialog;

    public CancelDialogAndLeaveClick(Listener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first, so it is already closing when the wallet store opens.
        dialog.cancel();
        listener.openWalletStore();
    }
}
