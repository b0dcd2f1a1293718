// Stand-in for the wallet billing SDK's owned-purchases answer (a billing service, not served here).
package c.b.c.a;

import java.util.List;

public class PurchasesResult {
    /** The purchases owned. */
    public final List<k_2> a;

    PurchasesResult(List<k_2> a) {
        this.a = a;
    }
}
