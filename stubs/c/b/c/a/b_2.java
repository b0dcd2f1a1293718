// Stand-in for the wallet billing SDK's setup listener (a billing service, not served here).
package c.b.c.a;

public interface b_2 {
    /** Setup finished with this response code. */
    void a(int responseCode);

    /** The billing service disconnected. */
    void a();
}
