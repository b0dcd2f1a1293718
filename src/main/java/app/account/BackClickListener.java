/*
 * Returns the login screen from the signup form to the login form: a click hides the signup layout
 * and shows the login layout, both fixed at construction.
 */
package app.account;

import android.view.View;
import android.widget.LinearLayout;

import com.jalravan.implayerc.Parser;

public class BackClickListener implements View.OnClickListener {
    public final LinearLayout loginLayout;
    public final LinearLayout signupLayout;

    public BackClickListener(Parser activity, LinearLayout loginLayout, LinearLayout signupLayout) {
        this.loginLayout = loginLayout;
        this.signupLayout = signupLayout;
    }

    @Override
    public void onClick(View v) {
        signupLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
    }
}
