// Stand-in for the wallet billing SDK's wallet lookup (a billing service, not served here):
// tells whether the wallet app is installed on this device, and its package.
package b.u;

import android.content.Context;
import android.content.pm.PackageManager;

public class N {
    /** The application context, set by the app before billing starts. */
    public static Context c_4;

    /** The wallet app's package. */
    public static String c() {
        return "com.appcoins.wallet";
    }

    /** Whether the wallet app is installed. */
    public static boolean d() {
        try {
            c_4.getPackageManager().getPackageInfo(c(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
