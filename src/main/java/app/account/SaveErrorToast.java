package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows an error toast when the device lookup before editing fails.
 */
public class SaveErrorToast implements OnFailureListener {

    public final RenameDeviceDialogClick owner;

    public SaveErrorToast(RenameDeviceDialogClick owner) {

        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        // The text is fixed rather than a resource, and it does not name the device.
        Toast.makeText(owner.activity, "ERROR", Toast.LENGTH_SHORT).show();
    }
}
