package com.jalravan.implayerc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    private static int accounts;
    private String email;

    @Before
    public void setUp() {
        email = "account" + (++accounts) + "@example.org";
        FirebaseFirestore.f().a("operator").a("status").a(Collections.singletonMap("enabled", true));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void account(Object... fields) {
        Map<String, Object> document = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            document.put((String) fields[i], fields[i + 1]);
        }
        FirebaseFirestore.f().a("app").a("data").a("accounts").a(email).a(document);
        idle();
    }

    private Listener start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Listener.class).putExtra("user", email);
        Listener listener = Robolectric.buildActivity(Listener.class, intent).setup().get();
        idle();
        return listener;
    }

    @Test
    public void loadShowsAPremiumAccountWithItsDevices() {
        account("premium", true, "memory", "AA:01", "ram", "", "am", true);
        Map<String, Object> device = new HashMap<>();
        device.put("nick", "Living room");
        FirebaseFirestore.f().a("app").a("data").a("devices").a("AA:01").a(device);
        idle();

        Listener listener = start();

        assertEquals("Current account: " + email + "\nApp version: 2.6",
                ((TextView) listener.findViewById(R.id.accountTextView)).getText().toString());
        assertEquals(email, ((TextView) listener.findViewById(R.id.accountSettingsName)).getText().toString());
        assertEquals("YES", ((TextView) listener.findViewById(R.id.premiumSettingsName)).getText().toString());
        assertEquals(View.GONE, listener.findViewById(R.id.buyLayout).getVisibility());
        assertEquals(View.VISIBLE, listener.findViewById(R.id.devicesLayout).getVisibility());
        assertEquals(2, listener.devices.size());
        assertEquals("AA:01", listener.devices.get(0).mac);
        assertEquals("Living room", listener.devices.get(0).nickname);
        assertEquals("2", ((TextView) listener.findViewById(R.id.devicesSettingsView)).getText().toString());
        assertTrue(((Switch) listener.findViewById(R.id.syncSwitch)).isChecked());
        assertFalse(listener.isFinishing());
    }
}
