package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Closes the app when the document can't be fetched or does not have
 * the flag named by R.string.sa set.
 */
public class LogoutCheckComplete implements OnCompleteListener<DocumentSnapshot> {

    public final Listener activity;

    public LogoutCheckComplete(Listener activity) {

        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        if (!task.isSuccessful() || !task.getResult().getBoolean(activity.getString(R.string.sa))) {

            // finishAffinity closes every activity in this task, not only this one.
            activity.finishAffinity();
        }
    }
}
