/*
 * Handles the confirm button of the edit-device dialog. It reads the entered ID and nickname,
 * fetches the device document named by `key`, and hands the result to DeviceCheckComplete, which
 * performs the writes and the list update. If the fetch fails, SaveErrorToast reports it.
 */
package app.account;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * On confirm, looks up the device document and then saves the edited device.
 */
public class RenameDeviceDialogClick implements DialogInterface.OnClickListener {

    public final Listener activity;
    public final EditText nameInput;
    public final EditText nickInput;
    /**
     * ID of the device document that is fetched and then rewritten.
     */
    public final String key;
    /**
     * Name of the account-document field that receives the newly entered ID.
     */
    public final String oldName;
    /**
     * Row in the shared device list that EditCompleteHandler overwrites.
     */
    public final int index;

    public RenameDeviceDialogClick(Listener activity, EditText nameInput, EditText nickInput, String key, String oldName, int index) {

        this.activity = activity;
        this.nameInput = nameInput;
        this.nickInput = nickInput;
        this.key = key;
        this.oldName = oldName;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String mac = this.nameInput.getText().toString();
        final String nick = this.nickInput.getText().toString();

        // An empty ID cancels the edit without any Firestore call or feedback.
        if (!mac.isEmpty()) {
            // The fetch uses `key`, the current ID, not the value just typed.
            Task<DocumentSnapshot> task = Listener.getFirestore(activity)
                    .collection(activity.getString(R.string.name))
                    .document(activity.getString(R.string.list))
                    .collection(activity.getString(R.string.epg))
                    .document(this.key)
                    .get();

            task.addOnCompleteListener(new DeviceCheckComplete(RenameDeviceDialogClick.this, nick, mac)).addOnFailureListener(new SaveErrorToast(RenameDeviceDialogClick.this));
        }
    }
}
