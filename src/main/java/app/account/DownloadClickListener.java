/*
 * Starts the update download when clicked: it runs a new Parser.UpdateDownloadTask on the stored
 * update URL and then disables the button.
 */
package app.account;

import android.view.View;
import android.widget.Button;

import com.jalravan.implayerc.Parser;

public class DownloadClickListener implements View.OnClickListener {
    public final Parser activity;
    public final Button button;

    public DownloadClickListener(Parser activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // execute this when the downloader must be fired
        final Parser.UpdateDownloadTask downloadTask = activity.new UpdateDownloadTask();
        downloadTask.execute(new String[]{Parser.getUpdateUrl(activity)});
        // Disabling the button keeps repeated taps from launching more downloads.
        button.setEnabled(false);
    }
}
