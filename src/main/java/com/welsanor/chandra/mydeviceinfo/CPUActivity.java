/*
 * Shows memory and processor facts once, when the view is built: total and available RAM from the
 * activity manager, their difference as used RAM, the runtime's processor count, the primary ABI
 * and the JVM's os.arch property.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CPUActivity extends Fragment {
    TextView TotalRam,AvlRam,SysAppRam,Cores,ABI,Model;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_cpu,container,false);

        TotalRam = (TextView)rootview.findViewById(R.id.tvTotalRamSpace);
        AvlRam = (TextView)rootview.findViewById(R.id.tvAvlRam);
        SysAppRam = (TextView)rootview.findViewById(R.id.tvSysAppRam);
        Cores = (TextView)rootview.findViewById(R.id.tvCores);
        ABI = (TextView)rootview.findViewById(R.id.tvAbi);
        Model = (TextView)rootview.findViewById(R.id.tvCpuModel);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager)getActivity().getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        // Dividing by 1048576 (2^20) gives whole mebibytes, rounded down; for example
        // 3,221,225,472 bytes becomes 3072 MB.
        long availableMegs = mi.availMem / 1048576L;
        long totalMegs = mi.totalMem / 1048576L;

        TotalRam.setText(totalMegs + " MB");
        AvlRam.setText(availableMegs + " MB");
        // Used RAM is derived from the already rounded figures, so it can differ by one from the
        // exact byte difference.
        SysAppRam.setText((totalMegs - availableMegs) + " MB");
        Cores.setText("" + Runtime.getRuntime().availableProcessors());
        ABI.setText(android.os.Build.CPU_ABI);
        Model.setText(System.getProperty("os.arch"));

        return rootview;
    }
}
