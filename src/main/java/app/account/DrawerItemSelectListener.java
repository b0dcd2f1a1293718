/*
 * Switches between the panels of the main screen according to the title of the drawer item chosen.
 * It shows or hides the account and about layouts, or signs out, and closes the drawer in every
 * handled case.
 */
package app.account;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

/**
 * Listener for clicking items in the main navigation drawer.
 * The navigation drawer gives access to the devices, account settings and about
 * panels, and to logging out the authenticated user.
 */
public class DrawerItemSelectListener implements NavigationView.OnNavigationItemSelectedListener {

    public final Listener activity;

    public DrawerItemSelectListener(Listener activity) {

        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // The matching is on the exact displayed title, so a renamed or translated menu title
        // falls through to default and does nothing.
        switch (menuItem.getTitle().toString()) {

            case "Devices":
                // Hiding both overlay layouts leaves the device panel underneath visible.
                activity.findViewById(R.id.accountLayout).setVisibility(View.GONE);
                activity.findViewById(R.id.aboutLayout).setVisibility(View.GONE);
                Listener.getDrawerLayout(activity).closeDrawer(Gravity.LEFT);
                break;

            case "Account Settings":
                activity.showAccountLayout();
                Listener.getDrawerLayout(activity).closeDrawer(Gravity.LEFT);
                break;

            case "About":
                LinearLayout accountLayout = activity.findViewById(R.id.accountLayout);
                accountLayout.setVisibility(View.GONE);

                LinearLayout aboutLayout = activity.findViewById(R.id.aboutLayout);
                aboutLayout.setVisibility(View.VISIBLE);

                // Html.fromHtml parses the resource's markup, and LinkMovementMethod makes any
                // links in it clickable.
                TextView discord = activity.findViewById(R.id.discordText);
                discord.setText(Html.fromHtml(activity.getString(R.string.discord)));
                discord.setMovementMethod(LinkMovementMethod.getInstance());

                TextView reddit = activity.findViewById(R.id.redditText);
                reddit.setText(Html.fromHtml(activity.getString(R.string.reddit)));
                reddit.setMovementMethod(LinkMovementMethod.getInstance());

                Listener.getDrawerLayout(activity).closeDrawer(Gravity.LEFT);
                break;

            // The drawer closes and the user is signed out before finish() ends the activity.
            case "Logout":
                Listener.getDrawerLayout(activity).closeDrawer(Gravity.LEFT);
                Listener.getAuth(activity).signOut();
                activity.finish();
                break;

            default:
                break;
        }

        // Returning false tells NavigationView not to show the item as selected.
        return false;
    }
}
