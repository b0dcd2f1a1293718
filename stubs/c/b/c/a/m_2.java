// Stand-in for the wallet billing SDK's purchases-updated listener (a billing service, not served here).
package c.b.c.a;

import java.util.List;

public interface m_2 {
    /** A purchase flow ended with this response code and these purchases. */
    void a(int responseCode, List<k_2> purchases);
}
