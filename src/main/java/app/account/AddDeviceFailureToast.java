package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows an error toast when the device lookup before adding a device fails.
 */
public class AddDeviceFailureToast implements OnFailureListener {

    public final AddDeviceDialogClick owner;

    public AddDeviceFailureToast(AddDeviceDialogClick owner) {

        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        // The text is fixed rather than a string resource, and it does not name the device.
        Toast.makeText(owner.activity, "ERROR", Toast.LENGTH_SHORT).show();
    }
}
