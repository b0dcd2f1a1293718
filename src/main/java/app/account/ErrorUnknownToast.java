package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.R;

/**
 * Shows a general error toast when updating the account document fails.
 */
public class ErrorUnknownToast implements OnFailureListener {

    public final DeviceCheckComplete owner;

    public ErrorUnknownToast(DeviceCheckComplete owner) {

        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        // A generic message without the device name, unlike the other toasts on this path.
        Toast.makeText(owner.parent.activity, R.string.error_u, Toast.LENGTH_SHORT).show();
    }
}
