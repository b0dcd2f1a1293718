/*
 * Failure handler that only prints the exception's stack trace; the Parser argument is not stored.
 */
package app.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalravan.implayerc.Parser;

public class ParserFailureListener implements OnFailureListener {
    public ParserFailureListener(Parser activity) {
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
