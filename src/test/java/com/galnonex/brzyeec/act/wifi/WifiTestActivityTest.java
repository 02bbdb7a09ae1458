/*
 * Drives the Wi-Fi test screen through Robolectric's WifiManager shadow. A connected network named
 * HomeNet with a 150 Mbps link speed must show its name, move the gauge and print the speed. With
 * Wi-Fi disabled, the screen must show the no-Wi-Fi text and disable the start button.
 */
package com.galnonex.brzyeec.act.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.galnonex.brzyeec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiTestActivityTest {
    /**
     * Each test sets the enabled state, and any connection info, on this manager before building
     * the activity, since the screen reads them when it is created.
     */
    WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    @Test
    public void connectedNetworkIsNamedAndItsSpeedMovesTheGauge() throws Exception {
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setLinkSpeed(150);
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        assertEquals("HomeNet", activity.ssidText.getText().toString());
        // A 10 ms sampling interval lets the worker thread finish quickly. join waits for it, and
        // the idle that follows runs the UI updates it posted.
        activity.sampleMillis = 10;
        activity.startButton.performClick();
        activity.worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The gauge holds 100 while the text shows the full 150.0 Mbps, so the gauge value is
        // bounded separately from the reported speed.
        assertEquals(100f, activity.speedometer.speed, 0f);
        assertEquals("150.0 Mbps", activity.speedText.getText().toString());
    }

    @Test
    public void withoutWifiTheScreenSaysSo() {
        wifi.setWifiEnabled(false);
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        assertEquals(activity.getString(R.string.wifi_none), activity.ssidText.getText().toString());
        assertFalse(activity.startButton.isEnabled());
    }
}
