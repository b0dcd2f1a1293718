/*
 * Persists the sync switch: every toggle updates one field of the signed-in account's document,
 * whose path comes from string resources and the account name.
 */
package app.account;

import android.widget.CompoundButton;

import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Writes the sync switch's state into the account document's "am" field.
 */
public class SyncSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Listener listener;

    public SyncSwitchListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The update touches only the am field and leaves the rest of the document as it is.
        Listener.getFirestore(listener)
                .collection(listener.getString(R.string.name))
                .document(listener.getString(R.string.list))
                .collection(listener.getString(R.string.list2))
                .document(Listener.getAccountName(listener))
                .update("am", isChecked);
    }
}
