// Stand-in for the wallet billing SDK's consume listener (a billing service, not served here).
package c.b.c.a;

public interface i_2 {
    /** A consume request for the purchase token finished with this response code. */
    void a(int responseCode, String token);
}
