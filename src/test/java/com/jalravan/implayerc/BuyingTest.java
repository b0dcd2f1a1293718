/*
 * Follows the screen's purchase flows under Robolectric: buying the subscription and an extra
 * device slot through the wallet, the dialog shown when no wallet is found, verifying an already
 * owned payment, and wallet results arriving through onActivityResult. Each test writes its
 * account document, may make the wallet resolvable, and launches the Listener activity. It then
 * checks stored fields, toasts, dialogs, panels and device rows. Failing writes are provoked by
 * deleting the account document first.
 */
package com.jalravan.implayerc;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import c.b.c.a.g_2;
import c.b.c.a.k_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BuyingTest {
    /**
     * The toast expected when a purchase request goes to an available wallet.
     */
    private static final String LOADING = "Loading wallet, please wait...";
    private static int accounts;
    private String email;
    private Listener l;

    @Before
    public void setUp() {
        email = "buyer" + (++accounts) + "@example.org";
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.getInstance().collection("operator").document("status").set(Map.of("enabled", true));
        idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DocumentReference doc() {
        return FirebaseFirestore.getInstance().collection("app").document("data").collection("accounts").document(email);
    }

    /**
     * Reads the stored account document and returns one field, idling so the read completes first.
     */
    private Object field(String name) {
        Task<DocumentSnapshot> t = doc().get();
        idle();
        return t.getResult().get(name);
    }

    /**
     * Registers a handler for VIEW intents on this URI with the package manager, so the app finds
     * an activity to open it; with "ethereum:" the screen treats a wallet as present.
     */
    private static void answers(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app";
        info.activityInfo.name = "App";
        shadowOf(app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private void start(boolean wallet, boolean premium) {
        // Only premium and empty memory and ram are stored, so a premium account loads two empty
        // rows.
        doc().set(Map.of("premium", premium, "memory", "", "ram", ""));
        idle();
        if (wallet) answers("ethereum:");
        Intent intent = new Intent(app(), Listener.class).putExtra("user", email);
        l = Robolectric.buildActivity(Listener.class, intent).setup().get();
        idle();
    }

    /**
     * Tests add owned purchases to this list and expect them gone once a payment has been
     * processed.
     */
    private List<k_2> owned() {
        return ((g_2) l.billingClient).a.a.service.owned;
    }

    private void click(int id) {
        l.findViewById(id).performClick();
        idle();
    }

    private String sku() {
        // The purchase request goes out as an activity started for result, and its sku extra names
        // what is bought.
        return shadowOf(l).getNextStartedActivityForResult().intent.getStringExtra("sku");
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Replays the wallet's answer: for sku X and token t2 the data is
     * {productId:X,purchaseToken:t2}, with response code 0 and RESULT_OK.
     */
    private void pay(String sku, String token) {
        l.onActivityResult(g_2.PURCHASE_REQUEST, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{productId:" + sku + ",purchaseToken:" + token + "}"));
        idle();
    }

    /**
     * The state every successful subscription must reach: premium and am stored as true, the
     * success toast, the devices panel in place of the buy panel, the purchase consumed, and two
     * rows.
     */
    private void paid() {
        assertEquals(true, field("premium"));
        assertEquals(true, field("am"));
        assertTrue(ShadowToast.showedToast(l.getString(R.string.success)));
        assertEquals(View.GONE, l.findViewById(R.id.buyLayout).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.devicesLayout).getVisibility());
        assertTrue(owned().isEmpty());
        assertEquals(2, l.devices.size());
    }

    private void verifyOwnedPayment() {
        owned().add(new k_2(l.getString(R.string.asd), "o1", email, "inapp", "t1"));
        click(R.id.verifyButton);
        paid();
    }

    @Test
    public void buySubscriptionRequestsItThroughTheWallet() {
        start(true, false);
        click(R.id.buySubButton);
        assertTrue(ShadowToast.showedToast(LOADING));
        assertEquals(l.getString(R.string.asd), sku());
    }

    @Test
    public void withoutWalletTheDialogOffersTheStoreOrItsWebPage() {
        start(false, false);
        click(R.id.buySubButton);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(l.getString(R.string.wallet_missing), text(d, R.id.title));
        assertEquals(l.getString(R.string.install_wallet_from_iab), text(d, R.id.descTextView));
        // Without a wallet, no purchase request is started and the dialog offers to install one.
        assertNull(shadowOf(l).getNextStartedActivityForResult());
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        String page = "details?id=com.appcoins.wallet", web = "https://play.google.com/store/apps/" + page;
        click(R.id.buySubButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("market://" + page, shadowOf(l).getNextStartedActivity().getDataString());
        answers(web);
        shadowOf(app()).checkActivities(true);
        click(R.id.buySubButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(web, shadowOf(l).getNextStartedActivity().getDataString());
    }

    @Test
    public void verifyingAnOwnedPaymentMakesTheAccountPremium() {
        start(false, false);
        verifyOwnedPayment();
    }

    @Test
    public void verifyingAgainReloadsThePremiumRowsOnce() {
        start(false, true);
        // A stored size of 2 must not add rows on top of those already loaded, since paid still
        // expects exactly two.
        doc().update("size", "2");
        verifyOwnedPayment();
    }

    @Test
    public void verifyingForAnAccountWithoutDeviceFieldsGivesEmptyRows() {
        start(false, false);
        // The document is replaced by one holding only premium false, so it has no device fields.
        doc().set(Map.of("premium", false));
        verifyOwnedPayment();
        assertEquals("", l.devices.get(0).mac + l.devices.get(1).mac);
    }

    @Test
    public void verifyingWithoutPaymentOrWithAFailingWriteTellsSo() {
        start(false, false);
        click(R.id.verifyButton);
        // Verifying with no owned purchase only reports that nothing was found.
        assertTrue(ShadowToast.showedToast("No payments has been found!"));
        owned().add(new k_2(l.getString(R.string.asd), "o1", email, "inapp", "t1"));
        // Deleting the document makes the account write fail: the error dialog and toast appear,
        // and the purchase stays unconsumed.
        doc().delete();
        idle();
        click(R.id.verifyButton);
        assertEquals("Error", text(ShadowDialog.getLatestDialog(), R.id.title));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error has occurred"));
        assertEquals(1, owned().size());
    }

    @Test
    public void walletSubscriptionResultMakesTheAccountPremium() {
        start(false, false);
        pay(l.getString(R.string.asd), "t2");
        // Besides everything paid checks, a subscription result from the wallet also finishes the
        // activity.
        assertTrue(l.isFinishing());
        paid();
    }

    @Test
    public void walletExtraDeviceResultAddsASlot() {
        start(false, true);
        pay(l.getString(R.string.vxcbv), "t3");
        // The extra device adds an empty ram2 field and raises the stored size to 3, and the
        // screen shows a third, empty row.
        assertEquals("", field("ram2"));
        assertEquals("3", field("size"));
        assertTrue(ShadowToast.showedToast(l.getString(R.string.success2)));
        assertEquals(3, l.devices.size());
        assertEquals("", l.devices.get(2).mac);
        assertTrue(owned().isEmpty());
    }

    @Test
    public void walletResultsWhoseWritesFailShowTheirToasts() {
        start(false, true);
        // With the document gone both writes fail: the extra slot shows the error_u toast, and the
        // subscription shows the error toast.
        doc().delete();
        idle();
        pay(l.getString(R.string.vxcbv), "t4");
        assertEquals(l.getString(R.string.error_u), ShadowToast.getTextOfLatestToast());
        pay(l.getString(R.string.asd), "t5");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error has occurred"));
    }

    @Test
    public void extraDeviceSlotAsksThenRequestsItThroughTheWallet() {
        start(true, true);
        click(R.id.additionalDeviceButton);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New Device", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        // Declining the New Device dialog must not send any purchase request.
        d.getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(l).getNextStartedActivityForResult());
        click(R.id.additionalDeviceButton);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowToast.showedToast(LOADING));
        // Accepting it sends the extra device SKU through the wallet.
        assertEquals(l.getString(R.string.vxcbv), sku());
    }

    @Test
    public void extraDeviceSlotWithoutWalletShowsTheWalletDialog() {
        start(false, true);
        click(R.id.additionalDeviceButton);
        // Without a wallet, the extra slot gets the same wallet-missing dialog as the
        // subscription.
        assertEquals(l.getString(R.string.wallet_missing), text(ShadowDialog.getLatestDialog(), R.id.title));
    }
}
