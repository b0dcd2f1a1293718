package app.account;

import android.view.View;

import com.jalravan.implayerc.Parser;

public class StartClickListener implements View.OnClickListener {
    public final Parser activity;

    public StartClickListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createAccount();
    }
}
