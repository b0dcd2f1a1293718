/*
 * Exercises the device list activity under Robolectric against Firestore data seeded fresh for
 * each test. setUp writes a premium account whose "memory", "ram" and "ram2" fields hold the MACs
 * of rows 0, 1 and 2 (row 1 empty), adds a nickname document for each filled MAC, and then starts
 * Listener with the account email as the "user" extra. Tests press row buttons or type into the
 * search box, then check both the Firestore documents and the rows on screen. Every helper idles
 * the main looper after an asynchronous step so that callbacks and toasts have landed before the
 * assertions run.
 */
package com.jalravan.implayerc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DeviceAdapter.DeviceViewHolder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    private static int accounts;
    private String email, a, b;
    private Listener screen;

    // A premium account with rows AA (Living room), an empty row, BB (Kitchen).
    @Before
    public void setUp() {
        // Clears any user left signed in by an earlier test.
        FirebaseAuth.getInstance().signOut();
        int n = ++accounts;
        email = "devices" + n + "@example.org";
        a = "AA:0" + n;
        b = "BB:0" + n;
        // Written at the top level, outside the app/data path that put() uses.
        FirebaseFirestore.getInstance().collection("operator").document("status").set(Collections.singletonMap("enabled", true));
        // "size" is stored as a string. The tests show which field backs which row: row 0 edits
        // write "memory", row 1 adds write "ram", and row 2 removes clear "ram2".
        put("accounts", email, "premium", true, "size", "3", "memory", a, "ram", "", "ram2", b);
        put("devices", a, "nick", "Living room");
        put("devices", b, "nick", "Kitchen");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Listener.class).putExtra("user", email);
        // setup() runs the activity through create, start and resume. The idle after it lets the
        // Firestore reads fill the list.
        screen = Robolectric.buildActivity(Listener.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fields come as alternating key and value pairs, so put("devices", a, "nick", "Living
     * room") writes {nick: Living room} to app/data/devices/AA:0n. An odd count throws at fields[i
     * + 1], and a key that is not a String throws at the cast.
     */
    private static void put(String coll, String id, Object... fields) {
        Map<String, Object> doc = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) doc.put((String) fields[i], fields[i + 1]);
        FirebaseFirestore.getInstance().collection("app").document("data").collection(coll).document(id).set(doc);
        idle();
    }

    private static DocumentSnapshot get(String coll, String id) {
        // A one-element array because the lambda may only capture an effectively final local. If
        // the success listener has not run by the time the looper is idle, the method returns
        // null.
        DocumentSnapshot[] out = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("app").document("data").collection(coll).document(id).get().addOnSuccessListener(d -> out[0] = d);
        idle();
        return out[0];
    }

    private DeviceViewHolder row(int position) {
        RecyclerView list = screen.findViewById(R.id.devicesRecyclerView);
        // Forces a 480x1600 measure and layout pass on each call so the view holders reflect the
        // adapter's current data. findViewHolderForAdapterPosition returns null for a position
        // that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return (DeviceViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void assertRow(int position, String mac, String nick) {
        assertEquals(mac, row(position).macText.getText().toString());
        assertEquals(nick, row(position).nicknameText.getText().toString());
    }

    /**
     * Collects EditTexts depth-first in view-tree order, and dialog() relies on that order: MAC
     * first, nickname second, as the hint checks confirm.
     */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            fields(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    // Clicks the button, fills the dialog's MAC and nickname and confirms.
    private List<String> dialog(View button, String mac, String nick) {
        // performClick fires the listener even on a disabled view, so this check keeps the test to
        // what a user could actually press.
        assertTrue(button.isEnabled());
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> inputs = fields(dialog.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("MAC", inputs.get(0).getHint().toString());
        assertEquals("Nickname", inputs.get(1).getHint().toString());
        // Captures the prefilled values before they are overwritten, so the edit test can check
        // that the dialog showed the row's current data.
        List<String> shown = new ArrayList<>();
        for (EditText input : inputs) shown.add(input.getText().toString());
        inputs.get(0).setText(mac);
        inputs.get(1).setText(nick);
        // Confirming and then idling lets the Firestore writes and the result toast finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shown;
    }

    @Test
    public void addRegistersANewMacOnAnEmptyRow() {
        // Row 1 is the empty slot: only add is usable there.
        assertFalse(row(1).editButton.isEnabled());
        assertFalse(row(1).removeButton.isEnabled());
        dialog(row(1).addButton, "CC:0" + accounts, "Office");

        // The new device document is keyed by the MAC itself, and the account's "ram" field, the
        // slot for row 1, receives that MAC.
        DocumentSnapshot device = get("devices", "CC:0" + accounts);
        assertEquals(email, device.getString("account"));
        assertEquals("CC:0" + accounts, device.getString("mac"));
        assertEquals("Office", device.getString("nick"));
        assertEquals("CC:0" + accounts, get("accounts", email).getString("ram"));
        assertEquals("Device added: CC:0" + accounts, ShadowToast.getTextOfLatestToast());
        assertRow(1, "CC:0" + accounts, "Office");
    }

    @Test
    public void addOfARegisteredOrEmptyMacWritesNothing() {
        // b is already registered under "Kitchen", so the add is refused and neither the device
        // nor the account changes.
        dialog(row(1).addButton, b, "Other");
        assertEquals("This device is already registered!", ShadowToast.getTextOfLatestToast());
        assertEquals("Kitchen", get("devices", b).getString("nick"));
        assertEquals("", get("accounts", email).getString("ram"));

        // The reset makes shownToastCount cover only the empty-MAC attempt, which must show no
        // toast and write nothing.
        ShadowToast.reset();
        dialog(row(1).addButton, "", "Nothing");
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("", get("accounts", email).getString("ram"));
        assertRow(1, "", "");
    }

    @Test
    public void editShowsTheRowAndSavesTheNewValues() {
        assertFalse(row(0).addButton.isEnabled());
        // Row 0 holds a, so add is disabled there.
        List<String> shown = dialog(row(0).editButton, "DD:0" + accounts, "Den");

        assertEquals(a, shown.get(0));
        assertEquals("Living room", shown.get(1));
        // The nickname is saved on the document still keyed by the old MAC a, while the account's
        // "memory" field takes the new MAC.
        assertEquals("Den", get("devices", a).getString("nick"));
        assertEquals("DD:0" + accounts, get("accounts", email).getString("memory"));
        assertEquals("Device edited: " + a, ShadowToast.getTextOfLatestToast());
        assertRow(0, "DD:0" + accounts, "Den");
    }

    @Test
    public void removeDeletesTheDeviceAndEmptiesTheRow() {
        // Remove opens no dialog; it acts on the click alone.
        row(2).removeButton.performClick();
        idle();

        assertFalse(get("devices", b).exists());
        assertEquals("", get("accounts", email).getString("ram2"));
        assertEquals("Device removed: " + b, ShadowToast.getTextOfLatestToast());
        assertRow(2, "", "");
        assertTrue(row(2).addButton.isEnabled());
    }

    @Test
    public void failedRemoveOrEditShowsItsToastAndKeepsTheRow() {
        // With the account document gone, both remove and edit fail, and row 0 must keep its
        // values.
        FirebaseFirestore.getInstance().collection("app").document("data").collection("accounts").document(email).delete();
        idle();
        row(0).removeButton.performClick();
        idle();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to remove device:"));
        assertRow(0, a, "Living room");

        dialog(row(0).editButton, "DD:0" + accounts, "Den");
        // An edit failure shows the error_u string resource instead of the "Device edited"
        // message.
        assertEquals(screen.getString(R.string.error_u), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("Device edited: " + a));
        assertRow(0, a, "Living room");
    }

    @Test
    public void searchShowsMatchingRowsInAnyCase() {
        EditText search = screen.findViewById(R.id.editText);
        RecyclerView list = screen.findViewById(R.id.devicesRecyclerView);
        // Filtering happens as the text changes, with no idle needed. "kitCHEN" matches the
        // nickname Kitchen, and the lowercased a matches the MAC AA:0n, so matching ignores case
        // on both MAC and nickname. Empty text brings back all 3 rows, the empty one included.
        search.setText("kitCHEN");
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(0, b, "Kitchen");
        search.setText(a.toLowerCase());
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(0, a, "Living room");
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void editAndRemoveOfASearchedRowChangeOnlyItsDevice() {
        EditText search = screen.findViewById(R.id.editText);
        // After filtering, Kitchen sits at position 0. The edit must still land in "ram2", its
        // slot in the full list, and not in "memory", the slot of full-list position 0. The
        // removal afterwards follows the same rule.
        search.setText("kitchen");
        dialog(row(0).editButton, "EE:0" + accounts, "Pantry");
        assertEquals("EE:0" + accounts, get("accounts", email).getString("ram2"));
        assertEquals(a, get("accounts", email).getString("memory"));

        row(0).removeButton.performClick();
        idle();
        assertEquals("", get("accounts", email).getString("ram2"));
        assertEquals(a, get("accounts", email).getString("memory"));
        search.setText("");
        assertRow(0, a, "Living room");
        // Clearing the search shows the unfiltered list again, with row 2 now empty and row 0
        // untouched.
        assertRow(2, "", "");
    }
}
