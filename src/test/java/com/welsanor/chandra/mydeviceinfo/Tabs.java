package com.welsanor.chandra.mydeviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;

/** Starts the app and selects its tabs as a user does. */
final class Tabs {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Fragment> T select(MainActivity activity, int position, Class<T> screen) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment) && fragment.getView() != null) {
                return screen.cast(fragment);
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not shown");
    }
}
