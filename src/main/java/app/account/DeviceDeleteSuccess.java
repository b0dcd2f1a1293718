/*
 * Runs after a device deletion succeeds and clears that device's slot in the account document by
 * writing an empty string to field `key`. Its success handler empties row `index` of the local
 * list, and its failure handler shows a toast.
 */
package app.account;

import com.google.android.gms.tasks.OnSuccessListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * On success, clears the device's field in the account document.
 */
public class DeviceDeleteSuccess implements OnSuccessListener {

    public final Listener activity;
    public final String key;
    /**
     * Device ID shown in the success toast only.
     */
    public final String value;
    /**
     * Position of the row in the shared device list that is emptied on success.
     */
    public final int index;

    public DeviceDeleteSuccess(Listener activity, String key, String value, int index) {

        this.activity = activity;
        this.key = key;
        this.value = value;
        this.index = index;
    }

    @Override
    public void onSuccess(Object o) {

        // The field keeps existing with "" as its value, rather than being removed from the
        // document.
        Listener.getFirestore(activity)
                .collection(activity.getString(R.string.name))
                .document(activity.getString(R.string.list))
                .collection(activity.getString(R.string.list2))
                .document(Listener.getAccountName(activity))
                .update(key, "")
                .addOnSuccessListener(new UpdateSuccessHandler(this))
                .addOnFailureListener(new UpdateFailureToast(this));
    }
}
