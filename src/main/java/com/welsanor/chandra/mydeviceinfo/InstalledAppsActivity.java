/*
 * Lists the apps the user installed, with icon, label and package name, using the row adapter
 * whose taps launch the app. It rebuilds three parallel lists on every view creation, adding to
 * each at the same step so one index refers to the same app in all three, then hands them to the
 * adapter.
 */
package com.welsanor.chandra.mydeviceinfo;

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

public class InstalledAppsActivity extends Fragment {

    ArrayList<String> appActivity = new ArrayList<>();
    ArrayList<String> appNames = new ArrayList<>();
    ArrayList<Drawable> appLogos = new ArrayList<>();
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
        // Flags 0 asks for the basic info of every installed package, with no extra data.
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);

        // Only user-installed apps: skip system apps and updated system apps
        for (ApplicationInfo app : apps) {
            if ((app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)
            {
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                {
                    appActivity.add(app.packageName);
                    // The label is the name the launcher shows; the package name kept alongside it
                    // is what a tap launches.
                    String appName = pm.getApplicationLabel(app).toString();
                    appNames.add(appName);

                    Drawable logo = pm.getApplicationIcon(app);
                    appLogos.add(logo);
                }
            }
        }

        AppsCustomerAdapter customAdapter = new AppsCustomerAdapter(getActivity().getApplicationContext(), appLogos,appNames,appActivity);
        finallist.setAdapter(customAdapter);

        return rootview;
    }
}
