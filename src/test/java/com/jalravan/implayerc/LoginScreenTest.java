/*
 * Tests the Parser start activity under Robolectric: the latest-version check read from
 * versions/companion, the login and sign-up panels backed by FirebaseAuth, and the update
 * download. setUp points the "storage.dir" system property at a new temporary folder, signs out,
 * and publishes 26 as the latest version, which start() treats as no update; tests that set 27 get
 * the update offer. Tests drive the activity with clicks and typed text, then check toasts, panel
 * visibility and the next activity started.
 */
package com.jalravan.implayerc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private static int accounts;

    @Before
    public void setUp() {
        // Set before any activity starts. The download test puts update.apk in this folder, and
        // the missing-file test leaves it empty.
        System.setProperty("storage.dir", storage.getRoot().getPath());
        FirebaseAuth.getInstance().signOut();
        setLatestVersion(26);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setLatestVersion(int version) {
        FirebaseFirestore.getInstance().collection("versions").document("companion").set(Collections.singletonMap("update", version));
        idle();
    }

    /**
     * Signs out after creating the account, so it exists but no user is current; start() then
     * stays on the login panel.
     */
    private static String newAccount(String password) {
        String email = "user" + (++accounts) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        idle();
        FirebaseAuth.getInstance().signOut();
        return email;
    }

    private static Parser start() {
        // The idle lets the version read and the auth check finish before the test asserts.
        Parser parser = Robolectric.buildActivity(Parser.class).setup().get();
        idle();
        return parser;
    }

    private static Intent nextStarted() {
        // Pops the next started activity from the queue, or returns null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The download runs on AsyncTask's background thread; its result comes back to the main looper. */
    private static void waitForText(TextView view, String text) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds in all, idling each time so the
        // result posted to the main looper can run. On timeout it returns quietly, and the
        // caller's assertEquals then reports the actual text.
        for (int i = 0; i < 200 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    private static void type(Parser parser, int id, String text) {
        ((EditText) parser.findViewById(id)).setText(text);
    }

    @Test
    public void startRunsTheLicenceCheckAndKeepsTheLoginPanelWithoutAUser() {
        Parser parser = start();

        // With no signed-in user the activity is already finishing, yet it still shows the login
        // panel, hides the download panel and starts nothing.
        assertTrue(parser.isFinishing());
        assertEquals(View.VISIBLE, parser.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, parser.findViewById(R.id.downloadLinearLayout).getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void startOffersTheUpdateWhenANewerVersionIsOut() {
        // 27 is newer than the 26 published in setUp, so the update is offered and the update
        // button takes focus.
        setLatestVersion(27);
        Parser parser = start();

        assertEquals("Update is available!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, parser.findViewById(R.id.downloadLinearLayout).getVisibility());
        assertTrue(parser.findViewById(R.id.update).isFocused());
    }

    @Test
    public void startOpensTheAccountScreenForASignedInUser() {
        String email = newAccount("secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        idle();

        start();

        Intent intent = nextStarted();
        assertEquals(Listener.class.getName(), intent.getComponent().getClassName());
        assertEquals(email, intent.getStringExtra("user"));
    }

    @Test
    public void updateDownloadsTheFileAndOpensTheInstaller() throws Exception {
        // The file holds 3000 zero bytes; the test later expects /tmp/update.apk to end up the
        // same length.
        Files.write(new File(storage.getRoot(), "update.apk").toPath(), new byte[3000]);
        setLatestVersion(27);
        // The storage permission is granted before start(), so the click below goes straight to
        // the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Parser parser = start();
        Button update = parser.findViewById(R.id.update);

        update.performClick();
        // The button is disabled right after the click, before the background work completes.
        assertFalse(update.isEnabled());
        TextView status = parser.findViewById(R.id.downloadText);
        waitForText(status, "Download Completed!");

        assertEquals("Download Completed!", status.getText().toString());
        assertEquals(3000, new File("/tmp/update.apk").length());
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The installer intent carries the package archive MIME type and a content URI whose
        // authority is the package name plus ".provider".
        assertEquals(parser.getPackageName() + ".provider", intent.getData().getAuthority());
    }

    @Test
    public void updateShowsAnErrorWhenTheFileIsMissing() throws Exception {
        setLatestVersion(27);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Parser parser = start();

        // No update.apk exists in the temporary folder, so the status shows "Error!" and no
        // installer is started.
        parser.findViewById(R.id.update).performClick();
        TextView status = parser.findViewById(R.id.downloadText);
        waitForText(status, "Error!");

        assertEquals("Error!", status.getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void signInWithTheRightPasswordOpensTheAccountScreen() {
        String email = newAccount("secret1");
        Parser parser = start();
        type(parser, R.id.emailEdit, email);
        type(parser, R.id.passwordEdit, "secret1");

        parser.findViewById(R.id.loginButton).performClick();
        // The toast appears synchronously on the click, and the idle after it lets the sign-in
        // finish.
        assertEquals("Trying to login...", ShadowToast.getTextOfLatestToast());
        idle();

        Intent intent = nextStarted();
        assertEquals(Listener.class.getName(), intent.getComponent().getClassName());
        assertEquals(email, intent.getStringExtra("user"));
    }

    @Test
    public void signInWithAWrongPasswordShowsTheError() {
        String email = newAccount("secret1");
        Parser parser = start();
        type(parser, R.id.emailEdit, email);
        type(parser, R.id.passwordEdit, "wrong");

        parser.findViewById(R.id.loginButton).performClick();
        idle();

        assertNull(nextStarted());
        // The toast ends with the authentication error text for the wrong password.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("The password is invalid."));
    }

    @Test
    public void signupShowsItsPanelAndBackReturnsToLogin() {
        Parser parser = start();

        parser.findViewById(R.id.signupButton).performClick();
        assertEquals(View.GONE, parser.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.VISIBLE, parser.findViewById(R.id.signupLayout).getVisibility());
        assertTrue(parser.findViewById(R.id.createEmailEdit).isFocused());

        parser.findViewById(R.id.backButton).performClick();
        assertEquals(View.VISIBLE, parser.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, parser.findViewById(R.id.signupLayout).getVisibility());
    }

    @Test
    public void createWithAnEmptyFieldOrDifferentPasswordsCreatesNothing() {
        Parser parser = start();
        parser.findViewById(R.id.signupButton).performClick();
        type(parser, R.id.createEmailEdit, "new@example.org");
        type(parser, R.id.createPasswordEdit, "secret1");

        // The first click has an empty confirmation field and the second has mismatched passwords;
        // neither attempt signs a user in or opens a screen.
        parser.findViewById(R.id.createButton).performClick();
        idle();
        type(parser, R.id.createPasswordEdit2, "secret2");
        parser.findViewById(R.id.createButton).performClick();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextStarted());
    }

    @Test
    public void createWithValidInputCreatesTheAccountAndOpensTheAccountScreen() {
        Parser parser = start();
        parser.findViewById(R.id.signupButton).performClick();
        type(parser, R.id.createEmailEdit, "created@example.org");
        type(parser, R.id.createPasswordEdit, "secret1");
        type(parser, R.id.createPasswordEdit2, "secret1");

        // A valid sign-up leaves the new user signed in and opens Listener with that email.
        parser.findViewById(R.id.createButton).performClick();
        idle();

        assertEquals("created@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        Intent intent = nextStarted();
        assertEquals(Listener.class.getName(), intent.getComponent().getClassName());
        assertEquals("created@example.org", intent.getStringExtra("user"));

        // Following the intent shows a new account with no seeded data as not premium ("NO"), with
        // the buy layout visible.
        Listener account = Robolectric.buildActivity(Listener.class, intent).setup().get();
        idle();
        assertEquals("NO", ((TextView) account.findViewById(R.id.premiumSettingsName)).getText().toString());
        assertEquals(View.VISIBLE, account.findViewById(R.id.buyLayout).getVisibility());
    }
}
