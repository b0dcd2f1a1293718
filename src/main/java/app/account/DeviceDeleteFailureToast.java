package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Shows a failure toast naming the first device, when deleting a device document fails.
 */
public class DeviceDeleteFailureToast implements OnFailureListener {

    public final Listener activity;

    public DeviceDeleteFailureToast(Listener activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // No space separates the message from the device value, unlike the success toasts. A null
        // value prints as "null".
        Toast.makeText(activity, activity.getString(R.string.r_fail) + Listener.getFirstDeviceMac(activity),
                Toast.LENGTH_SHORT).show();
    }
}
