/*
 * Forwards each click to showSignupLayout on the Parser activity given at construction, whichever
 * view was clicked.
 */
package app.account;

import android.view.View;

import com.jalravan.implayerc.Parser;

public class SignupClickListener implements View.OnClickListener {
    public final Parser activity;

    public SignupClickListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSignupLayout();
    }
}
