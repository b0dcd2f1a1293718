/*
 * Handles a click on the add-device control: if a wallet app is found, it asks the user to confirm
 * buying an extra device, and the yes button hands off to WalletLoadingClick. Otherwise it shows
 * the wallet-missing dialog with the install message.
 */
package app.account;

import android.view.View;


import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

public class AddDeviceClickListener implements View.OnClickListener{
    public final Listener listener;
    public AddDeviceClickListener(Listener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        if (Listener.isWalletInstalled(listener.getApplicationContext())) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(listener);
            builder.setTitle("New Device");
            builder.setMessage("Adding an additional device to your account is subject to a cost, would you like to proceed and buy an additional device?");
            WalletLoadingClick wlc = new WalletLoadingClick(this);
            builder.setPositiveButton(builder.getContext().getText(android.R.string.yes), wlc);
            // The no button has a null listener, so tapping it only closes the dialog and starts
            // no purchase.
            builder.setNegativeButton(builder.getContext().getText(android.R.string.no), null);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        } else {
            listener.showWalletMissingDialog(listener.getApplicationContext(), listener.getString(R.string.install_wallet_from_iab));

        }
    }
}
