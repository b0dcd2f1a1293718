package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Shows a failure toast when adding the new device slot to the account document fails.
 */
public class AddDeviceFailureListener implements OnFailureListener {
    public final Listener listener;

    public AddDeviceFailureListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(listener, R.string.error_u, Toast.LENGTH_SHORT).show();
    }
}
