/*
 * Handles a dialog button press by showing a long "loading" toast and then starting a purchase
 * through the owner's listener.
 */
package app.account;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Shows a loading toast and starts the purchase.
 */
public class WalletLoadingClick implements DialogInterface.OnClickListener {

    /**
     * The owner's listener serves as the toast's Context and as the object that receives
     * buyItem().
     */
    public final AddDeviceClickListener owner;

    public WalletLoadingClick(AddDeviceClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(owner.listener, "Loading wallet, please wait...", Toast.LENGTH_LONG).show();
        owner.listener.buyItem();
    }
}
