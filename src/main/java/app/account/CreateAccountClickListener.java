/*
 * Forwards each click to createAccount on the Parser activity given at construction, whichever
 * view was clicked.
 */
package app.account;

import android.view.View;

import com.jalravan.implayerc.Parser;

public class CreateAccountClickListener implements View.OnClickListener {
    public final Parser activity;

    public CreateAccountClickListener(Parser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createAccount();
    }
}
