/*
 * Reports which hardware and software features the device declares, one text view per feature,
 * once when the view is built. Each check asks the package manager whether a named system feature
 * is present and, if so, sets that view to "Supported"; there is no else branch, so an absent
 * feature leaves the view with whatever text the layout gave it. The checks are independent of
 * each other and their order does not matter. Adding a feature takes a field, a view lookup and
 * one more check.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FeaturesActivity extends Fragment {
    /**
     * One field per feature row; each is bound in onCreateView before any check writes to it.
     */
    TextView wifi,wifiDirect,bluetooth,bluetoothLe,gps,cameraFlash,cameraFront,microphone,nfc,usbHost,usbAccessory,
            multitouch,audioLowLatency,audioOutput,profAudio,consumerIr,gamepad,hifiSensor,printing,
            cdma,gsm,fingerprint,appWidget,sip,sipVoip,liveTv,liveWallpaper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_features,container,false);

        wifi = (TextView)rootview.findViewById(R.id.tvWifi);
        wifiDirect = (TextView)rootview.findViewById(R.id.tvWifiDirect);
        bluetooth = (TextView)rootview.findViewById(R.id.tvBluetooth);
        bluetoothLe = (TextView)rootview.findViewById(R.id.tvBluetoothLe);
        gps = (TextView)rootview.findViewById(R.id.tvGps);
        cameraFlash = (TextView)rootview.findViewById(R.id.tvCameraFlash);
        cameraFront = (TextView)rootview.findViewById(R.id.tvCameraFront);
        microphone = (TextView)rootview.findViewById(R.id.tvMicrophone);
        nfc = (TextView)rootview.findViewById(R.id.tvNfc);
        usbHost = (TextView)rootview.findViewById(R.id.tvUsbHost);
        usbAccessory = (TextView)rootview.findViewById(R.id.tvUsbAccessory);
        multitouch = (TextView)rootview.findViewById(R.id.tvMultitouch);
        audioLowLatency = (TextView)rootview.findViewById(R.id.tvAudioLowLatency);
        audioOutput = (TextView)rootview.findViewById(R.id.tvAudioOutput);
        profAudio = (TextView)rootview.findViewById(R.id.tvProfessAudio);
        consumerIr = (TextView)rootview.findViewById(R.id.tvConsumerIr);
        gamepad = (TextView)rootview.findViewById(R.id.tvGamepadSupport);
        hifiSensor = (TextView)rootview.findViewById(R.id.tvHifiSensors);
        printing = (TextView)rootview.findViewById(R.id.tvPrinting);
        cdma = (TextView)rootview.findViewById(R.id.tvCdma);
        gsm = (TextView)rootview.findViewById(R.id.tvGsm);
        fingerprint = (TextView)rootview.findViewById(R.id.tvFingerprint);
        appWidget = (TextView)rootview.findViewById(R.id.tvAppWidgets);
        sip = (TextView)rootview.findViewById(R.id.tvSip);
        sipVoip = (TextView)rootview.findViewById(R.id.tvSipVoip);
        liveTv = (TextView)rootview.findViewById(R.id.tvLiveTv);
        liveWallpaper = (TextView)rootview.findViewById(R.id.tvLiveWallpaper);

        // The fragment must be attached when this runs, since the package manager is reached
        // through its context.
        PackageManager pm = getContext().getPackageManager();

        // hasSystemFeature is true only if the device declares the feature, so Wi-Fi here means
        // the hardware is present, not that it is switched on or connected.
        if (pm.hasSystemFeature(PackageManager.FEATURE_WIFI)) {
            wifi.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)) {
            wifiDirect.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            bluetooth.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            bluetoothLe.setText("Supported");
        }

        // This asks for a GPS receiver specifically; locating by network alone does not count.
        if (pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
            gps.setText("Supported");
        }

        // Flash and front camera are each their own feature, apart from whether any camera exists.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            cameraFlash.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            cameraFront.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            microphone.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            nfc.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            usbHost.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)) {
            usbAccessory.setText("Supported");
        }

        // A declared multitouch screen tracks at least two touch points at once.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            multitouch.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY)) {
            audioLowLatency.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
            audioOutput.setText("Supported");
        }

        // Professional audio is a separate, stricter feature than the low-latency audio above, so
        // the two rows can differ.
        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO)) {
            profAudio.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
            consumerIr.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_GAMEPAD)) {
            gamepad.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_HIFI_SENSORS)) {
            hifiSensor.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_PRINTING)) {
            printing.setText("Supported");
        }

        // CDMA and GSM are tested apart, so a device may show both, one or neither.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)) {
            cdma.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)) {
            gsm.setText("Supported");
        }

        // This reflects a declared fingerprint sensor only, not whether any fingerprints are
        // enrolled.
        if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            fingerprint.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)) {
            appWidget.setText("Supported");
        }

        // SIP and SIP VoIP are separate declarations; each row reflects only its own flag.
        if (pm.hasSystemFeature(PackageManager.FEATURE_SIP)) {
            sip.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_SIP_VOIP)) {
            sipVoip.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_LIVE_TV)) {
            liveTv.setText("Supported");
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)) {
            liveWallpaper.setText("Supported");
        }

        // The view is returned with the results already in place; nothing updates them while the
        // screen stays open.
        return rootview;
    }
}
