package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Shows a success toast, stores the edited values in the device list
 * and refreshes the list view.
 */
public class EditCompleteHandler implements OnCompleteListener<Void> {

    public final DeviceCheckComplete owner;

    public EditCompleteHandler(DeviceCheckComplete owner) {

        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed account call is left to the failure listener (ErrorUnknownToast).
        if (!task.isSuccessful()) {
            return;
        }
        Toast.makeText(owner.parent.activity, owner.parent.activity.getString(R.string.m_success_edit) + " " +
        owner.parent.key, Toast.LENGTH_SHORT).show();

        // owner.key is the newly entered value, while the toast above still names the original
        // parent.key.
        Listener.getDevices(owner.parent.activity).get(owner.parent.index).mac = owner.key;
        Listener.getDevices(owner.parent.activity).get(owner.parent.index).nickname = owner.nick;
        Listener.getDevicesRecyclerView(owner.parent.activity).getAdapter().notifyDataSetChanged();
    }
}
