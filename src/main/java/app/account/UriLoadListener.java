/*
 * Takes the Uri from a successful load and stores its string form as the Parser activity's update
 * URL, which DownloadClickListener later downloads from.
 */
package app.account;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.jalravan.implayerc.Parser;

public class UriLoadListener implements OnSuccessListener {
    public final Parser activity;

    public UriLoadListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        Uri uri = (Uri) result;
        Parser.setUpdateUrl(activity, uri.toString());
    }
}
