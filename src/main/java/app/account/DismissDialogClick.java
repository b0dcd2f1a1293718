/*
 * Cancels the stored dialog on a click of the attached view. The constructor's Listener argument
 * is ignored.
 */
package app.account;

import android.app.Dialog;
import android.view.View;

import com.jalravan.implayerc.Listener;

/**
 * Closes the dialog when clicked.
 */
public class DismissDialogClick implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClick(Listener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
