/*
 * Launches the Parser activity under Robolectric and runs the main looper until idle. It then
 * prints to standard output whether the activity is finishing, followed by a depth-first text
 * outline of its visible views.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalravan.implayerc.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start: launches the launcher activity, Parser, lets the stand-ins in
 * stubs/ answer, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreen {
    @Test
    public void launch() {
        Activity activity = Robolectric.buildActivity(Parser.class).setup().get();
        // Idling lets callbacks posted during launch run, so an activity that finishes in them
        // shows as finishing in the line below.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen of " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (the licence check refused: the activity is finishing)" : ""));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped with all its children, so hidden layouts print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button both extend TextView, so they are tested first: a field prints its
        // hint, and a button prints its label tagged as a button.
        if (view instanceof EditText) {
            System.out.println("  [field] " + ((EditText) view).getHint());
        } else if (view instanceof Button) {
            System.out.println("  [button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
