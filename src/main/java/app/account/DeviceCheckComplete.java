/*
 * Runs after RenameDeviceDialogClick's lookup of the device document named by parent.key
 * completes. When that lookup succeeds, it starts two Firestore writes at once. The first stores
 * the account name, parent.key and the new nickname in that device document. The second sets the
 * account-document field named parent.oldName to the newly entered ID. EditCompleteHandler updates
 * the local list when the account update succeeds; the other listeners only toast or do nothing.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.HashMap;
import java.util.Map;

/**
 * When the device document lookup succeeds, writes the nickname to the
 * device document and updates the device field in the account document.
 */
public class DeviceCheckComplete implements OnCompleteListener<DocumentSnapshot> {

    public final RenameDeviceDialogClick parent;
    /**
     * Nickname text captured when the dialog was confirmed.
     */
    public final String nick;
    /**
     * The newly entered device ID, as passed by RenameDeviceDialogClick.
     */
    public final String key;

    public DeviceCheckComplete(RenameDeviceDialogClick parent, String nick, String key) {

        this.parent = parent;
        this.nick = nick;
        this.key = key;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        // The lookup's result is never examined, so this runs the same way whether or not the
        // device document exists. A failed lookup is reported by SaveErrorToast.
        if (task.isSuccessful()) {

            Map<String, String> user = new HashMap<>();
            user.put(parent.activity.getString(R.string.cpu), Listener.getAccountName(parent.activity));
            user.put(parent.activity.getString(R.string.ram2), parent.key);
            user.put("nick", nick);

            // Writes to the document named by parent.key (the ID that was looked up), not to the
            // newly entered ID.
            Task<Void> writeTask = Listener.getFirestore(parent.activity)
                    .collection(parent.activity.getString(R.string.name))
                    .document(parent.activity.getString(R.string.list))
                    .collection(parent.activity.getString(R.string.epg))
                    .document(parent.key)
                    .set(user);

            // This write and the update below are not chained, so they can finish in either order,
            // and one can succeed while the other fails.
            writeTask.addOnCompleteListener(new NoopCompleteListener(DeviceCheckComplete.this))
                    .addOnFailureListener(new WriteFailureToast(DeviceCheckComplete.this));

            Task<Void> updateTask = Listener.getFirestore(parent.activity)
                    .collection(parent.activity.getString(R.string.name))
                    .document(parent.activity.getString(R.string.list))
                    .collection(parent.activity.getString(R.string.list2))
                    .document(Listener.getAccountName(parent.activity))
                    .update(parent.oldName, key);

            // Only this update's success changes the local device row.
            updateTask.addOnCompleteListener(new EditCompleteHandler(DeviceCheckComplete.this))
                    .addOnFailureListener(new ErrorUnknownToast(DeviceCheckComplete.this));
        }
    }
}
