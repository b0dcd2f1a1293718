/*
 * Handles the confirm button of the add-device dialog by chaining three asynchronous Firestore
 * steps. It first looks up the entered device ID under the device collection. If no document
 * exists there, it writes one holding the account name, the ID and the nickname. Once that write
 * succeeds, it sets the account document's field `key` to the ID. Only after both writes succeed
 * does it update the in-memory device list entry at `index` and refresh the list view. Each
 * failing step shows its own toast.
 */
package app.account;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.HashMap;
import java.util.Map;

/**
 * On confirm, checks whether the entered device is already registered.
 * If not, registers it, stores it in the account document and updates the device list.
 */
public class AddDeviceDialogClick implements DialogInterface.OnClickListener {

    /**
     * Serves as the Context for string lookups and toasts, and as the handle for the shared
     * Firestore instance, account name and device list.
     */
    public final Listener activity;
    /**
     * Holds the device ID; its text is read once, when the button is clicked.
     */
    public final EditText nameInput;
    /**
     * Holds the nickname; its text is read when each callback runs, not when the button is
     * clicked.
     */
    public final EditText nickInput;
    /**
     * The account-document field that receives the entered value.
     */
    public final String key;
    /**
     * Position in the shared device list to overwrite; it must be within the list's bounds when
     * the final callback runs, or get() throws.
     */
    public final int index;

    public AddDeviceDialogClick(Listener activity, EditText nameInput, EditText nickInput, String key, int index) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.nickInput = nickInput;
        this.key = key;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // An empty ID skips the whole chain, so the dialog closes without any Firestore call or
        // toast.
        String mac = nameInput.getText().toString();

        if (!mac.isEmpty()) {

            // Builds the path name → list → epg → ID, with the first three segments taken from
            // string resources. The same path is used below to write the device document.
            Task<DocumentSnapshot> task = Listener
                    .getFirestore(activity)
                    .collection(activity.getString(R.string.name))
                    .document(activity.getString(R.string.list))
                    .collection(activity.getString(R.string.epg))
                    .document(mac).get();

            task.addOnCompleteListener(task1 -> {

                // If the lookup fails, nothing happens here; AddDeviceFailureToast, attached
                // below, reports the failure.
                if (task1.isSuccessful()) {

                    DocumentSnapshot document = task1.getResult();

                    // A device document that already exists means the ID is taken, so the user
                    // gets the R.string.data2 toast and nothing is written.
                    if (!document.exists()) {
                        Map<String, String> user = new HashMap<>();
                        user.put(activity.getString(R.string.cpu), Listener.getAccountName(activity));
                        user.put(activity.getString(R.string.ram2), mac);
                        // "nick" is the same key that NickFetchComplete reads when it fills in
                        // nicknames after the settings load.
                        user.put("nick", nickInput.getText().toString());

                        Listener.getFirestore(activity)
                                .collection(activity.getString(R.string.name))
                                .document(activity.getString(R.string.list))
                                .collection(activity.getString(R.string.epg))
                                .document(mac).set(user).addOnSuccessListener(new OnSuccessListener<Void>() {

                            @Override
                            public void onSuccess(Void aVoid) {

                                // Runs only after the device document is stored, so the account
                                // field is never pointed at an ID whose device document failed to
                                // write.
                                Listener.getFirestore(activity)
                                        .collection(activity.getString(R.string.name))
                                        .document(activity.getString(R.string.list))
                                        .collection(activity.getString(R.string.list2))
                                        .document(Listener.getAccountName(activity))
                                        .update(key, mac)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {

                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Toast.makeText(activity, activity.getString(R.string.m_success) + " " + mac,
                                                        Toast.LENGTH_SHORT).show();
                                                // The local row changes only after both writes
                                                // succeed. The nickname is re-read from the input at
                                                // this moment.
                                                Listener.getDevices(activity).get(index).mac = mac;
                                                Listener.getDevices(activity).get(index).nickname = nickInput.getText().toString();
                                                Listener.getDevicesRecyclerView(activity).getAdapter().notifyDataSetChanged();
                                            }
                                        })
                                        .addOnFailureListener(e -> {
                                            // At this point the device document already exists,
                                            // but the account field was not updated.
                                            Toast.makeText(activity, R.string.error_u,
                                                    Toast.LENGTH_SHORT).show();
                                        });

                            }
                        }).addOnFailureListener(e -> {
                            // The device document write failed, so the account document and the
                            // local list are left unchanged.
                            Toast.makeText(activity, activity.getString(R.string.m_fail) + " " + mac, Toast.LENGTH_SHORT)
                                    .show();
                        });
                    } else {
                        Toast.makeText(activity, R.string.data2, Toast.LENGTH_SHORT).show();
                    }
                }
            }).addOnFailureListener(new AddDeviceFailureToast(AddDeviceDialogClick.this));
        }
    }
}
