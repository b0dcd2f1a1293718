/*
 * On click, shows a short toast and then calls the Parser activity's signIn.
 */
package app.account;

import android.view.View;
import android.widget.Toast;

import com.jalravan.implayerc.Parser;

public class LoginClickListener implements View.OnClickListener {
    public final Parser activity;

    public LoginClickListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Trying to login...", Toast.LENGTH_SHORT).show();
        activity.signIn();
    }
}
