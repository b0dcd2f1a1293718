/*
 * Completes a device removal after the account field has been cleared. It confirms the removal
 * with a toast, then empties the row in the shared list and refreshes the view.
 */
package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Shows a success toast and clears the device's row in the device list.
 */
public class UpdateSuccessHandler implements OnSuccessListener {

    public final DeviceDeleteSuccess update;

    public UpdateSuccessHandler(DeviceDeleteSuccess update) {

        this.update = update;
    }

    @Override
    public void onSuccess(Object o) {
        Toast.makeText(update.activity, update.activity.getString(R.string.r_success) + " " + update.value,
                Toast.LENGTH_SHORT).show();
        // The row is emptied rather than removed, so the positions of all other rows stay the same
        // for later index-based edits.
        Listener.getDevices(update.activity).get(update.index).mac = "";
        Listener.getDevices(update.activity).get(update.index).nickname = "";
        Listener.getDevicesRecyclerView(update.activity).getAdapter().notifyDataSetChanged();
    }
}
