/*
 * Shows device identity facts once, when the view is built: the Build fields for manufacturer,
 * brand, model, board, hardware, serial, bootloader, user, host and device, the secure ANDROID_ID
 * setting, and the screen size from the display metrics. Each value goes straight into its text
 * view without formatting.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class General extends Fragment {
    /**
     * Views for the displayed facts; each is bound in onCreateView before any is written.
     */
    TextView manufacturer,brand,model,board,hardware,serialNo,androidId,screenReso,bootLoader,user,host,device,IMEI;
    private static final int PERMISSION_READ_STATE = 0;
    ListView finallist;
    ArrayList<String> appActivity = new ArrayList<>();
    ArrayList <String> appNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_general,container,false);

        finallist = (ListView) rootview.findViewById(R.id.simpleListView);
        manufacturer  = (TextView) rootview.findViewById(R.id.tvManufacturer);
        brand  = (TextView) rootview.findViewById(R.id.tvBrand);
        model  = (TextView) rootview.findViewById(R.id.tvModel);
        board  = (TextView) rootview.findViewById(R.id.tvBoard);
        hardware  = (TextView) rootview.findViewById(R.id.tvHardware);
        serialNo = (TextView) rootview.findViewById(R.id.tvSerial);
        androidId  = (TextView) rootview.findViewById(R.id.tvAndroidId);
        screenReso = (TextView) rootview.findViewById(R.id.tvScreenReso);
        bootLoader  = (TextView) rootview.findViewById(R.id.tvBootLoader);
        user = (TextView) rootview.findViewById(R.id.tvUser);
        host = (TextView) rootview.findViewById(R.id.tvHost);
        device  = (TextView) rootview.findViewById(R.id.tvDevice);
        IMEI  = (TextView) rootview.findViewById(R.id.tvIMEI);

        // The metrics come from the current resources, so width and height swap when the view is
        // built in the other orientation.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Height comes first: a portrait 1080 by 1920 screen shows "1920 * 1080 Pixels".
        String screenreso = height + " * " + width + " Pixels";

        manufacturer.setText(android.os.Build.MANUFACTURER);
        brand.setText(android.os.Build.BRAND);
        model.setText(Build.MODEL);
        board.setText(Build.BOARD);
        hardware.setText(Build.HARDWARE);
        serialNo.setText(Build.SERIAL);
        // ANDROID_ID is read through the application context's content resolver from the secure
        // settings table.
        androidId.setText(Settings.Secure.getString(getContext().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        screenReso.setText(screenreso);
        bootLoader.setText(Build.BOOTLOADER);
        user.setText(Build.USER);
        host.setText(Build.HOST);
        device.setText(Build.DEVICE);

        return rootview;
    }
}
