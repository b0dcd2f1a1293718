/*
 * Reports a failed write of the device document started in DeviceCheckComplete.
 */
package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.R;

/**
 * Shows a failure toast when writing the device document fails.
 */
public class WriteFailureToast implements OnFailureListener {

    public final DeviceCheckComplete owner;

    public WriteFailureToast(DeviceCheckComplete owner) {

        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        // The toast names parent.key, the ID that was looked up, not the newly entered ID.
        Toast.makeText(owner.parent.activity, owner.parent.activity.getString(R.string.m_fail) + " " + owner.parent.key,
                Toast.LENGTH_SHORT).show();
    }
}
