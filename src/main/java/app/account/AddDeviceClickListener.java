package app.account;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
            b.a.a.l_2.a_2 builder = new b.a.a.l_2.a_2(listener);
            builder.a.f = "New Device";
            builder.a.h = "Adding an additional device to your account is subject to a cost, would you like to proceed and buy an additional device?";
            WalletLoadingClick wlc = new WalletLoadingClick(this);
            builder.a.i = builder.a.a.getText(android.R.string.yes);
            builder.a.k = wlc;
            builder.a.l = builder.a.a.getText(android.R.string.no);
            builder.a.n = null;
            builder.a.c = android.R.drawable.ic_dialog_alert;
            builder.b();
        } else {
            Listener.showWalletMissingDialog(listener, listener.getApplicationContext(), listener.getString(R.string.install_wallet_from_iab));

        }
    }
}
