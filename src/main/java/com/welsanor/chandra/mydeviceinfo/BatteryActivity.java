/*
 * Fills a battery screen from the sticky battery-changed broadcast, read once when the view is
 * built. Registering a null receiver returns the last broadcast without subscribing, so the values
 * do not update while the screen stays open. Each extra is mapped to display text: status and
 * health codes to words, plug type to a power source, level to a percentage, voltage to millivolts
 * and temperature to Celsius and Fahrenheit.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BatteryActivity extends Fragment{
    TextView BatteryLevel,BatteryType,PowerSource,BatteryTemp,BatteryVolt,BatteryStatus,BatteryHealth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_battery,container,false);

        BatteryLevel = (TextView)rootview.findViewById(R.id.tvLevel);
        BatteryType = (TextView)rootview.findViewById(R.id.tvBatteryType);
        PowerSource = (TextView)rootview.findViewById(R.id.tvPowerSource);
        BatteryTemp = (TextView)rootview.findViewById(R.id.tvBatteryTemp);
        BatteryVolt = (TextView)rootview.findViewById(R.id.tvBatteryVolt);
        BatteryStatus = (TextView)rootview.findViewById(R.id.tvBatteryStatus);
        BatteryHealth = (TextView)rootview.findViewById(R.id.tvBatteryHealth);

        // These placeholder texts are replaced by the battery readings below. PowerSource shows
        // Battery unless the plug type is USB, AC or wireless.
        BatteryLevel.setText(Build.VERSION.RELEASE);
        BatteryType.setText(android.os.Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName());
        PowerSource.setText("Battery");
        BatteryTemp.setText(Build.ID);
        BatteryVolt.setText(Build.ID);
        BatteryStatus.setText(Build.FINGERPRINT);

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Every value below is read from this single intent, so the whole screen shows one
        // snapshot.
        Intent batteryStatus = getContext().registerReceiver(null, ifilter);

        // A missing status extra gives -1 and falls through to "Status Unknown"; discharging and
        // not-charging both show "Not Charging".
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        if(status == BatteryManager.BATTERY_STATUS_CHARGING){
            BatteryStatus.setText("Charging");
        } else if(status == BatteryManager.BATTERY_STATUS_DISCHARGING){
            BatteryStatus.setText("Not Charging");
        } else if(status == BatteryManager.BATTERY_STATUS_NOT_CHARGING){
            BatteryStatus.setText("Not Charging");
        }
        else {
            BatteryStatus.setText("Status Unknown");
        }

        // The three checks are independent; a plug value matching none of them, such as -1 for a
        // missing extra or 0 when running on battery, leaves the "Battery" text set above.
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB)
            PowerSource.setText("USB");

        if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC)
            PowerSource.setText("AC Adapter");

        if (chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS)
            PowerSource.setText("Wireless");

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // A missing level extra shows as "-1%".
        BatteryLevel.setText(level + "%");

        String technology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        BatteryType.setText(technology);

        // A missing voltage extra defaults to 0 and shows as "0 mV".
        int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        BatteryVolt.setText(voltage + " mV");

        // The extra is in tenths of a degree Celsius, so 315 becomes 31 by integer division and
        // the fraction is lost; Fahrenheit is then 31 * 1.8 + 32 = 87.8, cast down to 87.
        int temperature_c = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        int temperature_f = (int) (temperature_c * 1.8 + 32);
        BatteryTemp.setText(temperature_c + " C /" + temperature_f + " F");

        // A missing extra (0) or any other code keeps "Unknown Status", which differs from
        // BATTERY_HEALTH_UNKNOWN's "Unknown".
        int health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

        String battery_condition = "Unknown Status";

        // The checks are separate, but a health code can equal only one constant, so at most one
        // assignment runs.
        if (health == BatteryManager.BATTERY_HEALTH_COLD) {
            battery_condition = "Cold";
        }

        if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            battery_condition = "Dead";
        }

        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            battery_condition = "Good";
        }

        if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            battery_condition = "Over Heat";
        }

        if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            battery_condition = "Over Voltage";
        }

        if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
            battery_condition = "Unknown";
        }

        if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            battery_condition = "Unspecified failure";
        }

        BatteryHealth.setText(battery_condition);

        return rootview;
    }
}
