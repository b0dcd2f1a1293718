/*
 * Completes one device's nickname read: when the document holds a "nick" string, it writes that
 * string into the DeviceEntry and refreshes the devices list.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;

public class NicknameLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final DevicesLoadedListener owner;
    public final DeviceEntry device;


    public NicknameLoadListener(DevicesLoadedListener devicesLoadedListener, DeviceEntry device) {
        owner = devicesLoadedListener;
        this.device = device;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isComplete()) {
            String nickname = task.getResult().getString("nick");
            if (nickname != null) {
                // This entry is the same object held in the listener's device list, so changing it
                // in place is enough for the refreshed rows to show the nickname.
                device.nickname = nickname;
                Listener.getDevicesRecyclerView(owner.parent.parent.listener).getAdapter().notifyDataSetChanged();
            }
        }
    }
}
