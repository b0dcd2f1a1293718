/*
 * Exercises the account screen's navigation and settings under Robolectric: the home button and
 * back key against the drawer, drawer items switching the account and about panels, logout, the
 * password dialog with its success and refusal toasts, and the sync switch with and without
 * premium. Password changes are confirmed by signing in afterwards with the old and the new
 * password. Each test uses its own email and an enabled operator flag, and idles the main looper
 * after each action.
 */
package com.jalravan.implayerc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Static so each test gets a new number and with it its own email and account document.
     */
    private static int accounts;
    private String email;
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void setUp() {
        email = "settings" + (++accounts) + "@example.org";
        // Signing out first keeps a user signed in by an earlier test from carrying over.
        auth.signOut();
        FirebaseFirestore.getInstance().collection("operator").document("status").set(Collections.singletonMap("enabled", true));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DocumentReference doc() {
        return FirebaseFirestore.getInstance().collection("app").document("data").collection("accounts").document(email);
    }

    private Listener start(boolean premium) {
        // Premium is chosen per test; memory and ram are empty and am is false, so the sync switch
        // starts off.
        Map<String, Object> document = new HashMap<>();
        document.put("premium", premium);
        document.put("memory", "");
        document.put("ram", "");
        document.put("am", false);
        doc().set(document);
        return open();
    }

    private Listener open() {
        // Idling first lets the document write finish before the screen loads it; the sync test
        // calls open() again to relaunch on the stored state.
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Listener.class).putExtra("user", email);
        Listener listener = Robolectric.buildActivity(Listener.class, intent).setup().get();
        idle();
        return listener;
    }

    // Runs the drawer's slide to its end, as the next frames would.
    private static boolean drawerOpen(Listener listener) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        listener.drawerLayout.computeScroll();
        idle();
        return listener.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private static void select(Listener listener, int item) {
        // Home opens the drawer, and choosing an item must close it again, as the second check
        // asserts.
        listener.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawerOpen(listener));
        ((NavigationView) listener.findViewById(R.id.nv)).getMenu().performIdentifierAction(item, 0);
        assertFalse(drawerOpen(listener));
    }

    private static int visibility(Listener listener, int id) {
        return listener.findViewById(id).getVisibility();
    }

    @Test
    public void homeOpensTheDrawerAndBackClosesItThenTheScreen() {
        Listener listener = start(false);
        listener.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawerOpen(listener));
        listener.onBackPressed();
        assertFalse(drawerOpen(listener));
        assertFalse(listener.isFinishing());
        listener.onBackPressed();
        assertTrue(listener.isFinishing());
    }

    @Test
    public void drawerItemsSwitchPanelsAndLogout() {
        // A real user is created so logout has someone to sign out, which assertNull then proves.
        auth.createUserWithEmailAndPassword(email, "secret1");
        Listener listener = start(false);
        int v = View.VISIBLE, g = View.GONE;
        // Each row holds an item, then the expected visibility of the account panel and of the
        // about panel; devices hides both. The order returns to panels already shown, so switches
        // are checked from more than one starting panel.
        int[][] steps = {{R.id.nav_account, v, g}, {R.id.nav_about, g, v}, {R.id.nav_account, v, g},
                {R.id.nav_devices, g, g}, {R.id.nav_about, g, v}, {R.id.nav_devices, g, g}};
        for (int[] step : steps) {
            select(listener, step[0]);
            assertEquals(step[1], visibility(listener, R.id.accountLayout));
            assertEquals(step[2], visibility(listener, R.id.aboutLayout));
        }
        assertEquals(listener.getString(R.string.discord), ((TextView) listener.findViewById(R.id.discordText)).getText().toString());
        assertEquals(listener.getString(R.string.reddit), ((TextView) listener.findViewById(R.id.redditText)).getText().toString());
        assertFalse(listener.isFinishing());
        select(listener, R.id.nav_logout);
        // Logout both signs the user out and closes the screen.
        assertNull(auth.getCurrentUser());
        assertTrue(listener.isFinishing());
    }

    /**
     * Opens the dialog from the password button and fills its fields in the order given: new,
     * confirm, current. Fewer values leave the rest empty, and more than three fail on the missing
     * field.
     */
    private AlertDialog changePassword(Listener listener, String... values) {
        listener.findViewById(R.id.passwordChangeButton).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        return dialog;
    }

    /**
     * The walk is depth-first, so fields are collected in the order the dialog's layout added
     * them.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
    }

    private void ok(AlertDialog dialog) {
        // Idling after OK lets the work the button started finish, so its toast is in place.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private boolean signsIn(String password) {
        // Whether the sign-in task succeeds tells whether the account currently accepts this
        // password.
        Task<?> task = auth.signInWithEmailAndPassword(email, password);
        idle();
        return task.isSuccessful();
    }

    @Test
    public void changePasswordChangesIt() {
        auth.createUserWithEmailAndPassword(email, "secret1");
        Listener listener = start(false);
        select(listener, R.id.nav_account);
        ok(changePassword(listener, "better", "better", "secret1"));
        assertEquals("Password has been changed successfully!", ShadowToast.getTextOfLatestToast());
        // The old password must fail and the new one succeed, so the change reached the account
        // and not just the toast.
        assertFalse(signsIn("secret1"));
        assertTrue(signsIn("better"));
    }

    @Test
    public void changePasswordRefusesBadInputAndCancels() {
        auth.createUserWithEmailAndPassword(email, "secret1");
        Listener listener = start(false);
        select(listener, R.id.nav_account);
        // Each row holds the new password, the confirmation, the current password and the expected
        // toast. Each row breaks one rule: a wrong current password, empty passwords, a mismatch,
        // or a 5-character password under the 6-character minimum.
        String[][] cases = {
                {"better2", "better2", "wrong", "Password is incorrect!"},
                {"", "", "secret1", "Password can't be empty"},
                {"better2", "better3", "secret1", "Passwords does not match!"},
                {"short", "short", "secret1", "Password most be at least 6 characters!"}};
        for (String[] c : cases) {
            ok(changePassword(listener, c[0], c[1], c[2]));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Cancel must close the dialog and keep the password; the final sign-in also shows that no
        // refused case changed it.
        AlertDialog dialog = changePassword(listener, "better2", "better2", "secret1");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(signsIn("secret1"));
    }

    @Test
    public void syncSwitchWritesAmAndTheNextLoadShowsIt() {
        Listener listener = start(true);
        select(listener, R.id.nav_account);
        Switch sync = listener.findViewById(R.id.syncSwitch);
        // With premium the switch is enabled, and one click turns it from the stored false to
        // true.
        assertTrue(sync.isEnabled());
        sync.performClick();
        idle();
        Task<DocumentSnapshot> saved = doc().get();
        idle();
        // The new value is read back from the stored document, and then a fresh launch must show
        // the switch checked.
        assertTrue(saved.getResult().getBoolean("am"));
        assertTrue(((Switch) open().findViewById(R.id.syncSwitch)).isChecked());
    }

    @Test
    public void syncSwitchIsDisabledWithoutPremium() {
        Listener listener = start(false);
        select(listener, R.id.nav_account);
        assertFalse(listener.findViewById(R.id.syncSwitch).isEnabled());
    }
}
