// Stand-in for the wallet's billing service (a billing service, not served here). It answers
// unpaid: it owns no purchase until a purchase result or a test's own call adds one.
package c.b.c.a.a;

import c.b.c.a.k_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    /** The purchases this wallet owns. */
    public final List<k_2> owned = new ArrayList<>();
}
