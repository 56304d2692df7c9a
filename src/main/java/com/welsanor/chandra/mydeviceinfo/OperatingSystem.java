/*
 * Fills an operating-system screen from the static Build fields when the fragment's view is
 * created. The release name is found by matching the current API level against the
 * Build.VERSION_CODES constants through reflection.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class OperatingSystem extends Fragment {
    TextView Version, VersionName, ApiLevel, BuildId, BuildTime, Fingerprint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_operating_system,container,false);

        Version = (TextView) rootview.findViewById(R.id.tvVersion);
        VersionName = (TextView) rootview.findViewById(R.id.tvVersionName);
        ApiLevel = (TextView) rootview.findViewById(R.id.tvApiLevel);
        BuildId = (TextView) rootview.findViewById(R.id.tvBuildId);
        Fingerprint = (TextView) rootview.findViewById(R.id.tvFingerprint);

        Version.setText(Build.VERSION.RELEASE);
        // Shows the name of the VERSION_CODES constant whose value is the API level.
        for (Field code : Build.VERSION_CODES.class.getFields()) {
            try {
                // getInt(null) reads a static field without needing an instance. The loop does not
                // stop at a match, so if two constants share the current level, the last one
                // visited is shown. If none matches, the row keeps its layout text.
                if (Modifier.isStatic(code.getModifiers()) && code.getInt(null) == Build.VERSION.SDK_INT) {
                    VersionName.setText(code.getName());
                }
            } catch (IllegalAccessException e) {
                // The fields are public constants.
            }
        }
        // The level is shown as its plain number, for example "23".
        ApiLevel.setText(String.valueOf(Build.VERSION.SDK_INT));
        BuildId.setText(Build.ID);
        Fingerprint.setText(Build.FINGERPRINT);


        return rootview;
    }
}
