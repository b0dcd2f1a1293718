// Stand-in for the signature-check library's callback (a licence check, not served here).
package c.e.a.a.a;

import c.e.a.a.b.e_2;

public abstract class d_2 {
    /** The app is allowed. */
    public abstract void a();

    /** The app is refused. */
    public abstract void a(c.e.a.a.b.d_2 error, e_2 app);

    /** The check failed. */
    public abstract void a(c.e.a.a.b.d_2 error);
}
