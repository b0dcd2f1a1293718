package app.account;

import android.view.View;

import com.jalravan.implayerc.Parser;

public class ReloadClickListener implements View.OnClickListener {
    public final Parser activity;

    public ReloadClickListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSignupLayout();
    }
}
