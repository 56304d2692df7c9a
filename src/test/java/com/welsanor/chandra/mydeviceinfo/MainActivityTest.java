/*
 * Runs the whole main screen once. It installs one package, starts the app and reads the eight tab
 * titles. Then it opens the Installed Apps tab twice, switching to General in between, and drives
 * the options menu through to the feedback screen.
 */
package com.welsanor.chandra.mydeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheEightTabsListsAppsOnceAndOpensFeedback() {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);

        MainActivity activity = Tabs.start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("General", "OS", "CPU", "Battery", "Network", "Features", "Installed Apps", "System Apps"), titles);

        List<String> first = packages(Tabs.select(activity, 6, InstalledAppsActivity.class));
        // Moving to tab 0 and back makes the list come up again; it must match the first reading
        // and list the package only once.
        Tabs.select(activity, 0, General.class);
        List<String> again = packages(Tabs.select(activity, 6, InstalledAppsActivity.class));
        assertEquals(first, again);
        assertEquals(1, again.stream().filter(notes.packageName::equals).count());

        // Both menu callbacks are called directly, checking the item's title and that selecting it
        // starts FeedbackActivity.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Feedback", menu.getItem(0).getTitle().toString());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> packages(InstalledAppsActivity screen) {
        // Copies the adapter's appsActivity collection into a new list, so the two readings are
        // separate objects.
        return new ArrayList<>(((AppsCustomerAdapter) screen.finallist.getAdapter()).appsActivity);
    }
}
