// Stand-in for the wallet billing SDK's purchase request (a billing service, not served here).
package c.b.c.a;

public class e_2 {
    public final String sku;
    public final String skuType;
    public final String payload;
    public final String account;

    public e_2(String sku, String skuType, String payload, String account, String origin) {
        this.sku = sku;
        this.skuType = skuType;
        this.payload = payload;
        this.account = account;
    }
}
