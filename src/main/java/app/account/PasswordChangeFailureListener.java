/*
 * When the password update fails, logs the message under the listener activity's device-prefix
 * tag, reached through ReauthListener's dialog owner; the user sees nothing.
 */
package app.account;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Listener;

public class PasswordChangeFailureListener implements OnFailureListener {
    public final ReauthListener parent;

    public PasswordChangeFailureListener(ReauthListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d(Listener.getDevicePrefix(parent.dialog.owner.listener), "onFailure: " + e.getMessage());
    }
}
