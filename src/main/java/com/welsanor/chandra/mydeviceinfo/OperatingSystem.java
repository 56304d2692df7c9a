package com.welsanor.chandra.mydeviceinfo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the release, version name, API level, build ID and fingerprint of the running Android
 * build.
 */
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
        // Uses the API level as an index into the public VERSION_CODES fields and shows that
        // field's name. An API level at or past the field count throws
        // ArrayIndexOutOfBoundsException.
        VersionName.setText(Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName());
        ApiLevel.setText(String.valueOf(Build.VERSION.SDK_INT));
        BuildId.setText(Build.ID);
        Fingerprint.setText(Build.FINGERPRINT);


        return rootview;
    }
}
