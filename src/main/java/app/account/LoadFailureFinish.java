package app.account;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Shows a failure toast and finishes the activity when the request fails.
 */
public class LoadFailureFinish implements OnFailureListener {

    public final Listener activity;

    public LoadFailureFinish(Listener activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The toast is queued before finishing, so the message appears as the activity closes.
        Toast.makeText(activity, R.string.fail3, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
