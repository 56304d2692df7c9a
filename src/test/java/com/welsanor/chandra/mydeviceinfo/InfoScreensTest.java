/*
 * Checks the General, OS, CPU and Features tabs against faked device values. Each test sets build
 * fields, the Android ID, memory figures or feature flags before the tab is created, then reads
 * the tab's text views by id.
 */
package com.welsanor.chandra.mydeviceinfo;

import static com.welsanor.chandra.mydeviceinfo.Tabs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void generalShowsTheBuildTheAndroidIdAndTheScreen() {
        // These values are set before the tab is created, so its view shows them.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Pocket 7");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        MainActivity activity = Tabs.start();
        General screen = Tabs.select(activity, 0, General.class);

        assertEquals("Acme", text(screen, R.id.tvManufacturer));
        assertEquals("Pocket 7", text(screen, R.id.tvModel));
        assertEquals("a1b2c3d4", text(screen, R.id.tvAndroidId));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Height comes first in the expected text, then width. Both are taken from the activity's
        // own display metrics, so the check holds for any configured screen size.
        assertEquals(metrics.heightPixels + " * " + metrics.widthPixels + " Pixels", text(screen, R.id.tvScreenReso));
    }

    @Test
    public void operatingSystemNamesTheRunningRelease() {
        OperatingSystem screen = Tabs.select(Tabs.start(), 1, OperatingSystem.class);

        // These values hold only when the test runtime runs at API level 35. The release string is
        // read from Build, so it follows whatever runtime is used.
        assertEquals("35", text(screen, R.id.tvApiLevel));
        assertEquals(Build.VERSION.RELEASE, text(screen, R.id.tvVersion));
        assertEquals("VANILLA_ICE_CREAM", text(screen, R.id.tvVersionName));
    }

    @Test
    public void cpuShowsMemoryInMegabytesAndTheCores() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3221225472 bytes is 3 × 1024 × 1024 × 1024, shown as 3072 MB; 1073741824 is 1024 MB, and
        // the 2048 MB line is total minus available.
        memory.totalMem = 3221225472L;
        memory.availMem = 1073741824L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        CPUActivity screen = Tabs.select(Tabs.start(), 2, CPUActivity.class);

        assertEquals("3072 MB", text(screen, R.id.tvTotalRamSpace));
        assertEquals("1024 MB", text(screen, R.id.tvAvlRam));
        assertEquals("2048 MB", text(screen, R.id.tvSysAppRam));
        // The core count follows the host machine, so it is read from the same Runtime call
        // instead of being fixed.
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), text(screen, R.id.tvCores));
    }

    @Test
    public void featuresMarkOnlyDeclaredFeaturesSupported() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Gamepad is set to false to check the negative text.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_GAMEPAD, false);

        FeaturesActivity screen = Tabs.select(Tabs.start(), 5, FeaturesActivity.class);

        assertEquals("Supported", text(screen, R.id.tvWifi));
        assertEquals("Supported", text(screen, R.id.tvNfc));
        assertEquals("Not Supported", text(screen, R.id.tvGamepadSupport));
    }
}
