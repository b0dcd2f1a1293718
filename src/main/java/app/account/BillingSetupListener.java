/*
 * Receives the billing setup result: any response code other than the OK value shows a short toast
 * naming that code, while success and disconnection are only logged.
 */
package app.account;

import android.util.Log;
import android.widget.Toast;

import c.b.c.a.b_2;

import com.jalravan.implayerc.Listener;

public class BillingSetupListener implements b_2 {
    public final Listener listener;

    public BillingSetupListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int responseCode) {
        // Returning early keeps the success message from being logged after a failure.
        if (responseCode != c.b.c.a.p.OK.k) {
            Toast.makeText(listener, "Problem setting up in-app billing: " + responseCode, Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(Listener.getDevicePrefix(listener), "Setup successful. Querying inventory.");
    }

    @Override
    public void a() {
        Log.d("Jordan", "Disconnected");
    }
}
