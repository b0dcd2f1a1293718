/*
 * When recording the purchase on the account document fails, shows the error both through the
 * listener's showError and as a short toast, telling the user to contact support instead of buying
 * again.
 */
package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Listener;

public class PurchaseVerifyFailureListener implements OnFailureListener {
    public final PurchaseClickListener parent;

    public PurchaseVerifyFailureListener(PurchaseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.listener.showError("Error has occurred while verifying payment, contact the app support channel to verify the payment and do not try to buy again");
        Toast.makeText(parent.listener, "Error has occurred while verifying payment, contact the app support channel and do not try to buy again!", Toast.LENGTH_SHORT).show();
    }
}
