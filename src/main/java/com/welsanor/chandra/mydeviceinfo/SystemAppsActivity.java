/*
 * Lists the launchable system apps in a ListView. onCreateView asks the package manager for every
 * installed application and keeps those flagged as system or updated-system apps that also have a
 * launch intent. For each kept app it stores the package name, label and icon at the same index in
 * three parallel lists. Those lists are then handed to AppsCustomerAdapter.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SystemAppsActivity extends Fragment {

    /**
     * Package names, index-aligned with appNames and appLogos; all three grow together in one
     * branch, so their sizes stay equal.
     */
    ArrayList<String> appActivity = new ArrayList<>();
    ArrayList<String> appNames = new ArrayList<String>();
    ArrayList<Drawable> appLogos = new ArrayList<Drawable>();
    ListView finallist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_installed_apps,container,false);

        finallist = (ListView) rootview.findViewById(R.id.simpleListView);

        // A recreated view lists the apps again, so the lists start empty.
        appActivity.clear();
        appNames.clear();
        appLogos.clear();

        final PackageManager pm = getContext().getPackageManager();
        // Flag value 0 asks for the basic application records with no extra data.
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);

        for (ApplicationInfo app : apps ) {
            // The mask test passes when either bit is set, so a preinstalled app that was later
            // updated is kept as well.
            if ((app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {


                String app_package = app.packageName;

                Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(app_package);
                // Only packages with a launch intent are added to the lists.
                if (launchIntent != null) {
                    appActivity.add(app_package);
                    String label = pm.getApplicationLabel(app).toString();
                    appNames.add(label);
                    Drawable icon = pm.getApplicationIcon(app);
                    appLogos.add(icon);
                }
            }
        }

        // The adapter receives the three lists in logos, names, packages order, all aligned by
        // index.
        AppsCustomerAdapter customAdapter = new AppsCustomerAdapter(getActivity().getApplicationContext(), appLogos, appNames, appActivity);
        finallist.setAdapter(customAdapter);

        return rootview;
    }
}
