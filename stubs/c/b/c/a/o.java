// Stand-in for the wallet billing SDK's service connector (a billing service, not served here).
package c.b.c.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import c.b.c.a.a.a_2;
import c.b.c.a.a.e_2;

public class o implements ServiceConnection {
    /** Log tag. */
    public static final String a = "BillingConnector";
    /** The context that binds the service. */
    public final Context b;
    /** The service connection. */
    public final a_2 c;
    /** The setup listener. */
    public b_2 d;

    public o(Context context, a_2 connection) {
        this.b = context;
        this.c = connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        c.a(new e_2(), d);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        c.d = false;
        d.a();
    }
}
