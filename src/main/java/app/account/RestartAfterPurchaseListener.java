/*
 * If reloading the account after a successful payment fails, tells the user in a long toast to
 * restart the app and finishes the listener activity.
 */
package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class RestartAfterPurchaseListener implements OnFailureListener {
    public final PurchaseSuccessListener parent;

    public RestartAfterPurchaseListener(PurchaseSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(parent.parent.listener, "Payment was successful, restart the app for changes to take place!", Toast.LENGTH_LONG).show();
        parent.parent.listener.finish();
    }
}
