// Stand-in for the wallet billing SDK's billing client (a billing service, not served here).
// A purchase opens the wallet (the app that answers ethereum: URIs) for a result; only a result
// that carries a purchase adds one, so without it everything stays unpaid.
package c.b.c.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Collections;

public class g_2 implements c_2 {
    /** The request code of the wallet's purchase activity. */
    public static final int PURCHASE_REQUEST = 51;

    /** The purchase repository. */
    public final a_2 a;
    /** The service connector. */
    public final o b_4;
    public final m_2 listener;

    public g_2(a_2 repository, o connector, m_2 listener) {
        this.a = repository;
        this.b_4 = connector;
        this.listener = listener;
    }

    /** Starts a purchase: the wallet's activity, for a result. */
    public void a(Activity activity, e_2 request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ethereum:"));
        intent.putExtra("sku", request.sku);
        intent.putExtra("skuType", request.skuType);
        intent.putExtra("payload", request.payload);
        intent.putExtra("account", request.account);
        activity.startActivityForResult(intent, PURCHASE_REQUEST);
    }

    /**
     * Takes the wallet's activity result: RESPONSE_CODE, and INAPP_PURCHASE_DATA as JSON with
     * productId, orderId, developerPayload, itemType and purchaseToken. Returns whether it was
     * the purchase's result.
     */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST) {
            return false;
        }
        int response = data == null ? p.USER_CANCELED.k : data.getIntExtra("RESPONSE_CODE", p.USER_CANCELED.k);
        if (resultCode != Activity.RESULT_OK || response != p.OK.k) {
            listener.a(resultCode != Activity.RESULT_OK ? p.USER_CANCELED.k : response, Collections.emptyList());
            return true;
        }
        try {
            JSONObject json = new JSONObject(data.getStringExtra("INAPP_PURCHASE_DATA"));
            k_2 purchase = new k_2(json.getString("productId"), json.optString("orderId"),
                    json.optString("developerPayload"), json.optString("itemType", "inapp"),
                    json.getString("purchaseToken"));
            a.a.service.owned.add(purchase);
            listener.a(p.OK.k, Collections.singletonList(purchase));
        } catch (Exception e) {
            listener.a(p.ERROR.k, Collections.emptyList());
        }
        return true;
    }
}
