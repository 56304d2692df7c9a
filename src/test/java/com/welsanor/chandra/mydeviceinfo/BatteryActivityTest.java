/*
 * Checks the Battery tab's text views against a sticky ACTION_BATTERY_CHANGED intent. showBattery
 * posts the intent before the app starts, the tab reads it back, and each test compares the shown
 * texts with the extras it gave.
 */
package com.welsanor.chandra.mydeviceinfo;

import static com.welsanor.chandra.mydeviceinfo.Tabs.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {

    private static BatteryActivity showBattery(Intent battery) {
        // The intent is sent before Tabs.start, so a sticky battery intent already exists and
        // start does not post its empty default. A later sticky intent replaces any earlier one.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        return Tabs.select(Tabs.start(), 3, BatteryActivity.class);
    }

    @Test
    public void showsTheChargingBatterysReadings() {
        BatteryActivity screen = showBattery(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));

        assertEquals("80%", text(screen, R.id.tvLevel));
        assertEquals("Charging", text(screen, R.id.tvBatteryStatus));
        assertEquals("AC Adapter", text(screen, R.id.tvPowerSource));
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 365 means 36.5; the screen is
        // expected to show 36 C and 96 F for it.
        assertEquals("36 C /96 F", text(screen, R.id.tvBatteryTemp));
        assertEquals("4200 mV", text(screen, R.id.tvBatteryVolt));
        assertEquals("Good", text(screen, R.id.tvBatteryHealth));
        assertEquals("Li-ion", text(screen, R.id.tvBatteryType));
    }

    @Test
    public void fullUnpluggedWithoutHealthShowsUnknownOnBatteryPower() {
        // Only the status and plug extras are given; level, temperature, voltage, health and
        // technology are absent, so this pins the texts the screen shows for this sparse intent.
        BatteryActivity screen = showBattery(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));

        assertEquals("Status Unknown", text(screen, R.id.tvBatteryStatus));
        assertEquals("Unknown Status", text(screen, R.id.tvBatteryHealth));
        // A plug value of 0 means no charger is attached, which shows as battery power.
        assertEquals("Battery", text(screen, R.id.tvPowerSource));
    }
}
