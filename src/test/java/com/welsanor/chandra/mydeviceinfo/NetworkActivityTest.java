/*
 * Checks the Network tab for Wi-Fi, mobile and no connection. activeNetwork sets the fake active
 * network, and connected builds a connected NetworkInfo of a given type. Each test adds Wi-Fi or
 * telephony details before selecting tab 4 and reading its texts.
 */
package com.welsanor.chandra.mydeviceinfo;

import static com.welsanor.chandra.mydeviceinfo.Tabs.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void activeNetwork(NetworkInfo network) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    private static NetworkInfo connected(int type) {
        // The subtype is 0 and availability is true; only the type differs between the Wi-Fi and
        // mobile cases.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void wifiShowsItsDetails() {
        activeNetwork(connected(ConnectivityManager.TYPE_WIFI));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setLinkSpeed(72);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        NetworkActivity screen = Tabs.select(Tabs.start(), 4, NetworkActivity.class);

        assertEquals("Connected", text(screen, R.id.tvConnStatus));
        assertEquals("WiFi", text(screen, R.id.tvDataType));
        assertEquals("WiFi", text(screen, R.id.tvNetType));
        // The expected SSID keeps its surrounding quotes, so the screen shows the value as read,
        // without stripping them.
        assertEquals("\"HomeNet\"", text(screen, R.id.tvSsid));
        assertEquals("72Mbps", text(screen, R.id.tvLinkSpeed));
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.WifiLayout).getVisibility());
    }

    @Test
    public void mobileShowsItsGenerationAndHidesWifi() {
        activeNetwork(connected(ConnectivityManager.TYPE_MOBILE));
        MainActivity activity = Tabs.start();
        // The network type is set on the started activity's telephony service before tab 4 is
        // selected, so the tab reads LTE, which is expected to show as 4G.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);

        NetworkActivity screen = Tabs.select(activity, 4, NetworkActivity.class);

        assertEquals("Mobile", text(screen, R.id.tvDataType));
        assertEquals("4G", text(screen, R.id.tvNetType));
        // WifiLayout is hidden when the active network is mobile.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.WifiLayout).getVisibility());
    }

    @Test
    public void noActiveNetworkShowsNotConnected() {
        // With no active network at all, the status, data type and network type each fall back to
        // their not-connected texts.
        activeNetwork(null);

        NetworkActivity screen = Tabs.select(Tabs.start(), 4, NetworkActivity.class);

        assertEquals("Not Connected", text(screen, R.id.tvConnStatus));
        assertEquals("Unknown", text(screen, R.id.tvDataType));
        assertEquals("Unknown", text(screen, R.id.tvNetType));
    }
}
