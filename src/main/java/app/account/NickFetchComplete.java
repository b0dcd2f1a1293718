/*
 * Fills in one device row's nickname once its device document has been fetched.
 * SettingsLoadComplete starts one such fetch per non-empty device ID, and each one that finds a
 * nickname refreshes the whole list.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;

/**
 * Sets a device's nickname from its fetched device document
 * and refreshes the device list.
 */
public class NickFetchComplete implements OnCompleteListener<DocumentSnapshot> {

    public final SettingsLoadComplete parent;
    public final DeviceEntry item;

    public NickFetchComplete(SettingsLoadComplete parent, DeviceEntry item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isComplete()) {
            String nickname = task.getResult().getString("nick");

            // A document with no "nick" value leaves the row's nickname as the empty string it was
            // created with.
            if (nickname != null) {
                item.nickname = nickname;
                Listener.getDevicesRecyclerView(parent.activity).getAdapter().notifyDataSetChanged();
            }
        }
    }
}
