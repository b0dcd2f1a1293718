/*
 * Copies two strings from a loaded settings document into the listener's memory limits array: slot
 * 0 from the field named by resource p and slot 1 from "add". The array must already have at least
 * two slots.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

public class SettingsLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final Listener listener;

    public SettingsLoadListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        Listener.getMemoryLimits(listener)[0] = task.getResult().getString(listener.getString(R.string.p));
        Listener.getMemoryLimits(listener)[1] = task.getResult().getString("add");
    }
}
