// Stand-in for the wallet billing SDK's purchase (a billing service, not served here).
package c.b.c.a;

public class k_2 {
    /** The sku bought. */
    public final String a;
    /** The order id. */
    public final String b;
    /** The developer payload of the request. */
    public final String c;
    /** The sku type. */
    public final String d;
    /** The purchase token. */
    public final String e;

    public k_2(String sku, String orderId, String payload, String skuType, String token) {
        this.a = sku;
        this.b = orderId;
        this.c = payload;
        this.d = skuType;
        this.e = token;
    }
}
