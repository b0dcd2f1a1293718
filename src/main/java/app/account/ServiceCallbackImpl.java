/*
 * Reports the outcome of consuming a purchase to the log only, under the tag from getDevicePrefix.
 */
package app.account;

import android.util.Log;

import c.b.c.a.i_2;

import com.jalravan.implayerc.Listener;

/**
 * Logs the result of consuming a purchase.
 */
public class ServiceCallbackImpl implements i_2 {
    public final Listener listener;

    public ServiceCallbackImpl(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int responseCode, String token) {
        // One line is logged per call, because the failure branch returns before the success line.
        if (responseCode != c.b.c.a.p.OK.k) {
            Log.d(Listener.getDevicePrefix(listener), "Problem consuming purchase " + token + ": " + responseCode);
            return;
        }
        Log.d(Listener.getDevicePrefix(listener), "Consumed purchase " + token);
    }
}
