/*
 * Compares the installed app's version code with the "update" number from a loaded document. A
 * higher number announces an update and shows the download controls. Otherwise a signed-in user is
 * sent on to the Listener activity with their email as an extra, and with no user nothing more
 * happens.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.Parser;
import com.jalravan.implayerc.R;

public class VersionCheckListener implements OnCompleteListener<DocumentSnapshot> {
    public final Parser activity;

    public VersionCheckListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isComplete()) {
            Context context = activity.getApplicationContext();
            PackageInfo info = null;
            try {
                info = activity.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            Parser.setInstalledVersion(activity, info.versionCode);
            // The field goes through toString, so either a stored number or a numeric string
            // parses. For example, update 12 against installed 11 shows the update, while 11
            // against 11 goes on to the account screen.
            Parser.setLatestVersion(activity, Integer.parseInt(task.getResult().get("update").toString()));

            if (Parser.getLatestVersion(activity) > Parser.getInstalledVersion(activity)) {
                Toast.makeText(context, "Update is available!", Toast.LENGTH_SHORT).show();
                Parser.setDownloadSucceeded(activity, true);
                activity.showUpdateDownload();
            } else {
                FirebaseUser user = Parser.getAuth(activity).getCurrentUser();
                if (user != null) {
                    Intent intent = new Intent(activity, Listener.class);
                    intent.putExtra(activity.getString(R.string.u2), user.getEmail());
                    activity.startActivity(intent);
                }
            }
        }
    }
}
