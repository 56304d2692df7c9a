/*
 * Exercises the two app-list tabs against a fake package manager. install registers packages, some
 * with a launcher activity. Then Tabs opens the app and selects tab 6 or 7, and rows maps the
 * list's laid-out rows by package name. The tests check which packages appear, what a tap starts,
 * and that detaching and reattaching a tab keeps its row count.
 */
package com.welsanor.chandra.mydeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The row label comes from nonLocalizedLabel and system status from flags. With launchable
     * true, the package also gets an activity named packageName + ".Main" with a MAIN/LAUNCHER
     * filter, which is the component a tapped row is expected to start. Each test installs before
     * opening the tabs, so the lists are built with every package present.
     */
    private void install(String label, String packageName, int flags, boolean launchable) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addActivityIfNotPresent(main);
            packages.addIntentFilterForActivity(main, launcher);
        }
    }

    /** The shown rows, package name to row. */
    private static Map<String, View> rows(Fragment screen) {
        // Only rows the ListView has laid out as children are collected, so a row that is not laid
        // out reads as absent here, the same as a filtered-out one.
        ListView list = (ListView) screen.getView().findViewById(R.id.simpleListView);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are keyed by the package text, so two rows for one package would keep only the
            // last.
            rows.put(((TextView) row.findViewById(R.id.apps_package)).getText().toString(), row);
        }
        return rows;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.apps_name)).getText().toString();
    }

    @Test
    public void installedAppsListsUserAppsAndATapStartsOrToasts() throws Exception {
        install("Notes", "org.example.notes", 0, true);
        // A user app with no launcher activity still gets a row, but tapping it shows a toast
        // instead of starting anything.
        install("Sync Helper", "org.example.sync", 0, false);
        // A launchable system app installed next to user apps; the installed list must leave it
        // out.
        install("Dialer", "org.example.dialer", ApplicationInfo.FLAG_SYSTEM, true);

        Map<String, View> rows = rows(Tabs.select(Tabs.start(), 6, InstalledAppsActivity.class));

        assertEquals("Notes", label(rows.get("org.example.notes")));
        assertEquals("Sync Helper", label(rows.get("org.example.sync")));
        assertNull(rows.get("org.example.dialer"));

        rows.get("org.example.notes").performClick();
        assertEquals(new ComponentName("org.example.notes", "org.example.notes.Main"),
                shadowOf(app).getNextStartedActivity().getComponent());
        rows.get("org.example.sync").performClick();
        assertEquals("App not accessible", ShadowToast.getTextOfLatestToast());
        // The earlier start was already taken from the queue by getNextStartedActivity, so null
        // here proves the failed tap started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void systemAppsListsLaunchableSystemAppsOnly() throws Exception {
        install("Dialer", "org.example.dialer", ApplicationInfo.FLAG_SYSTEM, true);
        // A system app with no launcher entry is dropped from the system list, unlike a
        // non-launchable user app in the installed list.
        install("Telephony", "org.example.telephony", ApplicationInfo.FLAG_SYSTEM, false);
        install("Notes", "org.example.notes", 0, true);

        Map<String, View> rows = rows(Tabs.select(Tabs.start(), 7, SystemAppsActivity.class));

        assertEquals("Dialer", label(rows.get("org.example.dialer")));
        assertNull(rows.get("org.example.telephony"));
        assertNull(rows.get("org.example.notes"));

        rows.get("org.example.dialer").performClick();
        assertEquals(new ComponentName("org.example.dialer", "org.example.dialer.Main"),
                shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void aRecreatedViewListsEachAppOnce() throws Exception {
        install("Notes", "org.example.notes", 0, true);
        install("Dialer", "org.example.dialer", ApplicationInfo.FLAG_SYSTEM, true);
        MainActivity activity = Tabs.start();
        FragmentManager fragments = activity.getSupportFragmentManager();

        // Both list tabs are checked in one activity, each taken while its view exists.
        for (Fragment screen : new Fragment[] {Tabs.select(activity, 6, InstalledAppsActivity.class),
                Tabs.select(activity, 7, SystemAppsActivity.class)}) {
            int shown = ((ListView) screen.getView().findViewById(R.id.simpleListView)).getAdapter().getCount();
            // Detach destroys the fragment's view and attach builds a new one. commitNow applies
            // each step at once, so the next getView returns the new view. A list that kept its
            // old entries and added new ones would show a higher count here, for example 2 instead
            // of 1.
            fragments.beginTransaction().detach(screen).commitNow();
            fragments.beginTransaction().attach(screen).commitNow();
            assertEquals(shown, ((ListView) screen.getView().findViewById(R.id.simpleListView)).getAdapter().getCount());
        }
    }
}
