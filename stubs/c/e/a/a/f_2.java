// Stand-in for the signature-check (anti-piracy) library, a licence check that is not served
// here. It cannot verify this app's signing certificate, so it always refuses: through the
// callback's refused method, or, with no callback, by ending the calling activity.
package c.e.a.a;

import android.app.Activity;
import android.content.Context;

import c.e.a.a.a.d_2;
import c.e.a.a.b.b_2;
import c.e.a.a.b.e_2;

public class f_2 {
    public final Context context;
    public boolean h_3;
    public boolean i;
    public boolean l;
    public boolean debug;
    public b_2 display;
    public String certificate;
    public d_2 callback;

    public f_2(Context context) {
        this.context = context;
    }

    public f_2 b(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** How a refusal shows. */
    public f_2 a(b_2 display) {
        this.display = display;
        return this;
    }

    /** The expected signing certificate. */
    public f_2 a(String certificate) {
        this.certificate = certificate;
        return this;
    }

    public f_2 a(d_2 callback) {
        this.callback = callback;
        return this;
    }

    /** Runs the check. */
    public void a() {
        if (callback != null) {
            callback.a(c.e.a.a.b.d_2.SIGNATURE_NOT_VERIFIED, new e_2(context.getPackageName()));
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
