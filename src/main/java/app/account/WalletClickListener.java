package app.account;

import android.view.View;
import android.widget.Toast;

import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Starts the subscription purchase if the wallet app is installed,
 * otherwise asks the user to install it.
 */
public class WalletClickListener implements View.OnClickListener {

    public final Listener activity;

    public WalletClickListener(Listener activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No purchase is attempted when the wallet is missing; the user only sees the install
        // prompt.
        if (Listener.isWalletInstalled(activity.getApplicationContext())) {
            // The long toast is shown before buySubscription is called.
            Toast.makeText(activity, "Loading wallet, please wait...", Toast.LENGTH_LONG).show();
            activity.buySubscription();

        } else {
            activity.showWalletMissingDialog(activity.getApplicationContext(),
                    activity.getString(R.string.install_wallet_from_iab));
        }
    }
}
