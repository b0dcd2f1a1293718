// Stand-in for the wallet billing SDK's service connection (a billing service, not served here).
package c.b.c.a.a;

import c.b.c.a.b_2;
import c.b.c.a.p;

public class a_2 {
    /** Whether the service is connected. */
    public boolean d;
    /** The connected service. */
    public e_2 service;

    public a_2(int apiVersion, String packageName) {
    }

    /** Connects to the service and reports the setup. */
    public void a(e_2 service, b_2 setupListener) {
        this.service = service;
        this.d = true;
        setupListener.a(p.OK.k);
    }
}
