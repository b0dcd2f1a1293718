package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Shows a failure toast when clearing the device entry in the account document fails.
 */
public class UpdateFailureToast implements OnFailureListener {

    public final DeviceDeleteSuccess update;

    public UpdateFailureToast(DeviceDeleteSuccess update) {

        this.update = update;
    }

    @Override
    public void onFailure(Exception e) {
        // Names the device from getFirstDeviceMac rather than update.value, with no separating space. A
        // null value prints as "null".
        Toast.makeText(update.activity, update.activity.getString(R.string.r_fail) + Listener.getFirstDeviceMac(update.activity),
                Toast.LENGTH_SHORT).show();
    }
}
