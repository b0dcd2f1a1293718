/*
 * Completion callback for the device-document write in DeviceCheckComplete; it does nothing and
 * stores nothing.
 */
package app.account;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ignores completion of the device document write.
 */
public class NoopCompleteListener implements OnCompleteListener<Void> {

    public NoopCompleteListener(DeviceCheckComplete ignored) {
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
