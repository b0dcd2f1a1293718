/*
 * Drives the account screen, the Listener activity, under Robolectric against Firestore documents
 * that each test writes. It checks what a load shows: account and premium texts, the buy and
 * device panels, device rows and nicknames, the sync switch, memory limits and the billing setup
 * log. It also covers the ways the screen closes: a failed status check, the operator flag
 * switched off, and a failing load. Helpers idle the main looper after each write or launch so
 * results arrive before the assertions.
 */
package com.jalravan.implayerc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.account.DeviceEntry;
import app.account.LogoutCheckComplete;
import c.b.c.a.g_2;
import c.b.c.a.o;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    /**
     * Static so the count carries over between tests in one run, giving each test its own email
     * and account document.
     */
    private static int accounts;
    private String email;

    @Before
    public void setUp() {
        email = "account" + (++accounts) + "@example.org";
        // A start with this flag false finishes the screen, as the shut-off test shows, so it is
        // switched on before every test.
        FirebaseFirestore.getInstance().collection("operator").document("status").set(Collections.singletonMap("enabled", true));
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper; the tests rely on this to finish writes and
        // loads before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes alternating names and values, so account("premium", true, "memory", "AA:01") stores
     * premium as true and memory as "AA:01"; an odd count fails on the missing last value.
     */
    private void account(Object... fields) {
        Map<String, Object> document = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            document.put((String) fields[i], fields[i + 1]);
        }
        // set replaces the whole document, so fields from an earlier call for the same email do
        // not survive.
        FirebaseFirestore.getInstance().collection("app").document("data").collection("accounts").document(email).set(document);
        idle();
    }

    private Listener start() {
        // The account's email is passed as the "user" extra of the launching intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Listener.class).putExtra("user", email);
        Listener listener = Robolectric.buildActivity(Listener.class, intent).setup().get();
        idle();
        return listener;
    }

    private static String text(Listener listener, int id) {
        return ((TextView) listener.findViewById(id)).getText().toString();
    }

    private static List<String> macs(Listener listener) {
        List<String> macs = new ArrayList<>();
        for (DeviceEntry device : listener.devices) {
            macs.add(device.mac);
        }
        return macs;
    }

    @Test
    public void loadShowsAPremiumAccountWithItsDevicesAndSettings() {
        account("premium", true, "memory", "AA:01", "ram", "", "ram2", "AA:03", "ram4", "AA:05", "am", true);
        FirebaseFirestore.getInstance().collection("app").document("data").collection("devices").document("AA:01").set(Collections.singletonMap("nick", "Hall"));
        Map<String, Object> settings = new HashMap<>();
        settings.put("limit", "5");
        settings.put("add", "20");
        FirebaseFirestore.getInstance().collection("app").document("settings").set(settings);
        idle();

        Listener listener = start();

        assertEquals("Current account: " + email + "\nApp version: 2.6", text(listener, R.id.accountTextView));
        assertEquals(email, text(listener, R.id.accountSettingsName));
        assertEquals("YES", text(listener, R.id.premiumSettingsName));
        assertEquals(View.GONE, listener.findViewById(R.id.buySubButton).getVisibility());
        assertEquals(View.GONE, listener.findViewById(R.id.buyLayout).getVisibility());
        assertEquals(View.VISIBLE, listener.findViewById(R.id.devicesLayout).getVisibility());
        // without "size": memory, ram, then ram2.. only while the one before is there
        assertEquals(Arrays.asList("AA:01", "", "AA:03"), macs(listener));
        assertEquals("Hall", listener.devices.get(0).nickname);
        // The count shown is the number of rows, three here, including the empty one.
        assertEquals("3", text(listener, R.id.devicesSettingsView));
        assertTrue(((Switch) listener.findViewById(R.id.syncSwitch)).isChecked());
        // The limit and add settings come back in that order as memoryLimits.
        assertArrayEquals(new String[]{"5", "20"}, listener.memoryLimits);
        assertFalse(listener.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("imdev").stream()
                .anyMatch(log -> log.msg.equals("Setup successful. Querying inventory.")));
    }

    @Test
    public void loadReadsRowsUpToSizeSkippingMissingOnes() {
        // With size 5 the slots are memory, ram and ram2 to ram4: ram2 and ram4 are absent and
        // skipped, and ram5 lies past the size, so AA:06 is left out.
        account("premium", true, "size", "5", "memory", "AA:01", "ram", "AA:02", "ram3", "AA:04", "ram5", "AA:06");

        Listener listener = start();

        assertEquals(Arrays.asList("AA:01", "AA:02", "AA:04"), macs(listener));
    }

    @Test
    public void loadShowsAnAccountWithoutPremiumAsNo() {
        account("premium", false, "memory", "AA:01");

        Listener listener = start();

        assertEquals("NO", text(listener, R.id.premiumSettingsName));
        // Besides the NO text, the premium value is drawn in the platform's dark red.
        assertEquals(listener.getResources().getColor(android.R.color.holo_red_dark),
                ((TextView) listener.findViewById(R.id.premiumSettingsName)).getCurrentTextColor());
        assertEquals(View.VISIBLE, listener.findViewById(R.id.buyLayout).getVisibility());
        assertEquals(View.GONE, listener.findViewById(R.id.devicesLayout).getVisibility());
        assertEquals("0", text(listener, R.id.devicesSettingsView));
    }

    @Test
    public void loadShowsAPremiumAccountWithoutDeviceFieldsAsEmptyRows() {
        account("premium", true);

        Listener listener = start();

        // With premium but no device fields, the screen still gives two rows, both empty.
        assertEquals(Arrays.asList("", ""), macs(listener));
        assertEquals("2", text(listener, R.id.devicesSettingsView));
    }

    @Test
    public void shutOffFlagOrAFailedCheckClosesTheApp() {
        account("premium", false);
        Listener listener = start();
        assertFalse(listener.isFinishing());
        // A status check that completes with an exception finishes the screen even though the flag
        // is enabled.
        new LogoutCheckComplete(listener).onComplete(Tasks.forException(new Exception("offline")));
        assertTrue(listener.isFinishing());

        FirebaseFirestore.getInstance().collection("operator").document("status").set(Collections.singletonMap("enabled", false));
        idle();

        // After the flag is switched off, a fresh launch finishes by itself.
        assertTrue(start().isFinishing());
    }

    @Test
    public void failingLoadShowsTheToastAndFinishes() {
        // A null email makes the account load fail, which shows the fail3 toast and finishes the
        // screen.
        email = null;

        Listener listener = start();

        assertEquals(listener.getString(R.string.fail3), ShadowToast.getTextOfLatestToast());
        assertTrue(listener.isFinishing());
    }

    @Test
    public void refusedBillingSetupShowsTheCode() {
        account("premium", false);
        Listener listener = start();

        ((o) ((g_2) listener.billingClient).b_4).d.a(3);

        // The toast appends the response code as given, here 3.
        assertEquals("Problem setting up in-app billing: 3", ShadowToast.getTextOfLatestToast());
    }
}
