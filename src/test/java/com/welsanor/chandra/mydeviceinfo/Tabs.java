/*
 * Opens the main screen for tests and picks tabs by position, then finds the matching live
 * fragment and reads text views from it.
 */
package com.welsanor.chandra.mydeviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app and selects its tabs as a user does. */
final class Tabs {
    static MainActivity start() {
        // A device always holds a sticky battery state, which the Battery tab reads; the host
        // starts without one.
        Context app = RuntimeEnvironment.getApplication();
        IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Calling registerReceiver with a null receiver returns the current sticky intent without
        // registering anything, so null means none is held. An existing intent, such as one posted
        // by a test, is left alone.
        if (app.registerReceiver(null, battery) == null) {
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Fragment> T select(MainActivity activity, int position, Class<T> screen) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        // Selecting a tab moves the pager through posted work; idling runs that work so the
        // fragment has a view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments of another type, or without a view, are skipped; the first live fragment
            // of the requested class is returned.
            if (screen.isInstance(fragment) && fragment.getView() != null) {
                return screen.cast(fragment);
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not shown");
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }
}
