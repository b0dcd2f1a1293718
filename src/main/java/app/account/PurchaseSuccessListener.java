/*
 * Runs after the account document update succeeds: it shows a success toast, sets "am" to true,
 * swaps the buy layout for the devices layout and passes the saved token with the listener's
 * serviceCallback to the billing client. It then reloads the account document: success goes to
 * DevicesLoadedListener, which builds the device list, and failure goes to
 * RestartAfterPurchaseListener.
 */
package app.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.b.c.a.c_2;
import c.b.c.a.g_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

public class PurchaseSuccessListener implements OnSuccessListener {
    public final String token;
    public final PurchaseClickListener parent;
    public PurchaseSuccessListener(PurchaseClickListener owner, String prevToken) {
        parent = owner;
        token = prevToken;
    }

    @Override
    public void onSuccess(Object spapshot) {
        Void aVoid = (Void) spapshot;
        Toast.makeText(parent.listener, R.string.success, Toast.LENGTH_SHORT).show();

        Listener.getFirestore(parent.listener).collection(parent.listener.getString(R.string.name)).document(parent.listener.getString(R.string.list)).collection(parent.listener.getString(R.string.list2)).document(Listener.getAccountName(parent.listener)).update("am", true);

        LinearLayout buyLayout = parent.listener.findViewById(R.id.buyLayout);
        buyLayout.setVisibility(View.GONE);
        final LinearLayout devicesLayout = parent.listener.findViewById(R.id.devicesLayout);
        devicesLayout.setVisibility(View.VISIBLE);
        // An exception from the billing call is printed and swallowed, so the device reload below
        // still runs.
        try {
            c_2 billingClient = Listener.getBillingClient(parent.listener);
            ((g_2) billingClient).a.a(token, parent.listener.serviceCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Listener.getFirestore(parent.listener).collection(parent.listener.getString(R.string.name)).document(parent.listener.getString(R.string.list)).collection(parent.listener.getString(R.string.list2)).document(Listener.getAccountName(parent.listener)).get().addOnSuccessListener(new DevicesLoadedListener(this)).addOnFailureListener(new RestartAfterPurchaseListener(this));


    }
}
