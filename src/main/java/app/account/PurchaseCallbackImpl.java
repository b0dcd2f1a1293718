/*
 * Routes a batch of completed purchases to the Listener activity, with one call for each
 * recognised purchase.
 */
package app.account;

import android.util.Log;

import c.b.c.a.k_2;
import c.b.c.a.m_2;

import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.List;

/**
 * Takes the wallet's purchases: the subscription goes to purchaseDevice, an extra device to
 * addDevice, each with the purchase's token.
 */
public class PurchaseCallbackImpl implements m_2 {
    public final Listener listener;

    public PurchaseCallbackImpl(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int responseCode, List<k_2> purchases) {
        // Any code other than OK logs that code and drops the whole batch, so no purchase in it is
        // processed.
        if (responseCode != c.b.c.a.p.OK.k) {
            Log.d(Listener.getDevicePrefix(listener), "Purchase not completed: " + responseCode);
            return;
        }
        for (k_2 purchase : purchases) {
            // Each purchase is compared with two string resources, and one matching neither is
            // skipped without a log line.
            if (purchase.a.equals(listener.getString(R.string.asd))) {
                listener.purchaseDevice(purchase.e);
            } else if (purchase.a.equals(listener.getString(R.string.vxcbv))) {
                listener.addDevice(purchase.e);
            }
        }
    }
}
