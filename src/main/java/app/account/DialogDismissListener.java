package app.account;

import com.jalravan.implayerc.Listener;

/**
 * The licence callback of the account screen: a refusal ends the screen, as ParserExitCallback
 * ends the login screen.
 */
public class DialogDismissListener extends ParserExitCallback {
    public DialogDismissListener(Listener listener) {
        super(listener);
    }
}
