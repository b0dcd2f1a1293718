// Stand-in for the wallet billing SDK's response codes (a billing service, not served here).
package c.b.c.a;

public enum p {
    OK(0),
    USER_CANCELED(1),
    ERROR(6),
    ITEM_NOT_OWNED(8);

    public final int k;

    p(int k) {
        this.k = k;
    }
}
