// Stand-in for the wallet billing SDK's purchase repository (a billing service, not served here):
// asks the connected wallet service for owned purchases and consumes them.
package c.b.c.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2 {
    /** The service connection. */
    public final c.b.c.a.a.a_2 a;

    public a_2(c.b.c.a.a.a_2 connection, byte[] publicKey) {
        this.a = connection;
    }

    /** The purchases of this sku type that the wallet owns. */
    public PurchasesResult a(String skuType) {
        List<k_2> purchases = new ArrayList<>();
        for (k_2 purchase : a.service.owned) {
            if (purchase.d.equals(skuType)) {
                purchases.add(purchase);
            }
        }
        return new PurchasesResult(purchases);
    }

    /** Consumes the owned purchase with this token and reports the result. */
    public void a(String token, i_2 listener) {
        for (Iterator<k_2> owned = a.service.owned.iterator(); owned.hasNext(); ) {
            if (owned.next().e.equals(token)) {
                owned.remove();
                listener.a(p.OK.k, token);
                return;
            }
        }
        listener.a(p.ITEM_NOT_OWNED.k, token);
    }
}
