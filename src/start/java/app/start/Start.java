package app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a device would, under Robolectric (the host here): see LauncherScreen.
 * Run it with the README's start command.
 */
public final class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LauncherScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
