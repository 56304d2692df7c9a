/*
 * Shows the device's current network connection on a fragment screen. onCreateView inflates the
 * layout and asks isOnline what kind of network is active, which comes back as one of three
 * strings. It then fills the status rows by branching on that string. For mobile data it also asks
 * getNetworkClass for a generation label. For Wi-Fi it reads link speed, IP address, MAC address
 * and SSID from the Wi-Fi service, then makes the Wi-Fi detail group visible.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NetworkActivity extends Fragment {
    /**
     * Rows filled once in onCreateView; link speed, IP, MAC and SSID are written only in the Wi-Fi
     * branch.
     */
    TextView ConnStatus, DataType, NetType, IpAdd, MacAdd, Ssid, LinkSpeed;
    /**
     * Group holding the Wi-Fi detail rows; only the Wi-Fi branch sets it visible.
     */
    LinearLayout WifiLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_network,container,false);

        ConnStatus = (TextView) rootview.findViewById(R.id.tvConnStatus);
        DataType = (TextView) rootview.findViewById(R.id.tvDataType);
        NetType = (TextView) rootview.findViewById(R.id.tvNetType);
        IpAdd = (TextView) rootview.findViewById(R.id.tvIpAddress);
        MacAdd = (TextView) rootview.findViewById(R.id.tvMacAddress);
        Ssid = (TextView) rootview.findViewById(R.id.tvSsid);
        LinkSpeed = (TextView) rootview.findViewById(R.id.tvLinkSpeed);
        WifiLayout = (LinearLayout) rootview.findViewById(R.id.WifiLayout);

        // The branches below compare against the exact literals isOnline can return: "Unknown",
        // "Mobile" or "WiFi".
        String checkInternet = isOnline();

        // Unknown covers no active network, one that is neither connected nor connecting, and a
        // connected network that is neither Wi-Fi nor mobile.
        if (checkInternet.equals("Unknown")) {
            ConnStatus.setText("Not Connected");
            DataType.setText("Unknown");
            NetType.setText("Unknown");
        }
        else if (checkInternet.equals("Mobile")) {
            // Maps the radio technology to a label such as "3G"; it falls back to "Unknown" when
            // the technology is not grouped.
            String networkType = getNetworkClass(getContext());
            ConnStatus.setText("Connected");
            DataType.setText("Mobile");
            NetType.setText(networkType);
        }
        else if (checkInternet.equals("WiFi")) {
            ConnStatus.setText("Connected");
            DataType.setText("WiFi");
            NetType.setText("WiFi");

            WifiManager wifiManager = (WifiManager)getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // If the Wi-Fi service gives no connection info, the detail rows keep their layout
            // text, but the group is still made visible below.
            if( wifiInfo != null )
            {
                int link_speed = wifiInfo.getLinkSpeed();  //measured using WifiInfo.LINK_SPEED_UNITS
                String ip_address = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
                String mac_address = wifiInfo.getMacAddress();
                String ssid = wifiInfo.getSSID();

                // The unit is appended with no space, so a speed of 72 shows as "72Mbps".
                LinkSpeed.setText(link_speed+"Mbps");
                IpAdd.setText(ip_address);
                MacAdd.setText(mac_address);
                Ssid.setText(ssid);
            }
            WifiLayout.setVisibility(View.VISIBLE);
        }
        return rootview;
    }


    /**
     * Reads the system's active network. It returns "WiFi" or "Mobile" only when that network is
     * connected or connecting and has that type; every other case returns the initial "Unknown".
     */
    public String isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();


        String network_type = "Unknown";

        // A network that is still connecting already counts as online here.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                network_type = "WiFi";
            }
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                network_type = "Mobile";
            }

        }

        return network_type;
    }

    /**
     * Groups the telephony network-type constants into generations: EDGE, 1xRTT, GPRS, CDMA and
     * IDEN give "2G", the HSPA, UMTS, EHRPD and EVDO families give "3G", and LTE gives "4G".
     */
    public String getNetworkClass(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager)  context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = mTelephonyManager.getNetworkType();
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Any other value, including the telephony manager's own unknown type, lands here.
            default:
                return "Unknown";
        }
    }

}
