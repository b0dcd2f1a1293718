/*
 * Finishes the stored activity from both overrides that receive a source; the no-argument a is
 * empty, so that event leaves the activity running.
 */
package app.account;

import c.e.a.a.a.d_2;
import c.e.a.a.b.e_2;

import android.app.Activity;

public class ParserExitCallback extends d_2 {
    public final Activity activity;

    public ParserExitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(c.e.a.a.b.d_2 source, e_2 sign) {
        activity.finish();

    }

    @Override
    public void a(c.e.a.a.b.d_2 source) {
        activity.finish();
    }
}
