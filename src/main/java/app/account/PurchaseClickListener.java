/*
 * Confirms an in-app purchase on click: it asks the billing client for its in-app purchases and,
 * if any exist, sets one field of the account's Firestore document to true. That purchase's token
 * goes to PurchaseSuccessListener, and a failed update goes to PurchaseVerifyFailureListener.
 */
package app.account;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.b.c.a.c.a_2;
import c.b.c.a.c_2;
import c.b.c.a.g_2;
import c.b.c.a.k_2;

import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.List;

public class PurchaseClickListener implements View.OnClickListener {
    public final Listener listener;

    public PurchaseClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        k_2 r = null;
        c_2 billingClient = Listener.getBillingClient(listener);
        List<k_2> purchases = ((g_2) billingClient).a.a(a_2.inapp.toString()).a;
        // The token stays empty unless a purchase is found, and without one no update is sent at
        // all.
        String token = "";
        boolean purchaseFound = false;
        if (purchases.size() > 0) {
            // Only the first purchase in the list is used; any others are ignored.
            r = purchases.get(0);
            Log.d(Listener.getDevicePrefix(listener), "onClick: " + r.a + ", " + r.d + ", " + r.b + ", " + r.c);
            token = r.e;
            purchaseFound = true;

        }
        if (purchaseFound) {

            Listener.getFirestore(listener).collection(listener.getString(R.string.name)).document(listener.getString(R.string.list)).collection(listener.getString(R.string.list2)).document(Listener.getAccountName(listener)).update(listener.getString(R.string.i), true).addOnSuccessListener(new PurchaseSuccessListener(this, token)).addOnFailureListener(new PurchaseVerifyFailureListener(this));

        } else Toast.makeText(listener, "No payments has been found!", Toast.LENGTH_SHORT).show();
    }
}
