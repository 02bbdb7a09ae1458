/*
 * Shows the joined network and measures it. onCreate shows the network name and enables the start
 * button only when connectedWifi finds a connection. startTest checks again, disables the button
 * and starts a worker thread. The worker samples the total received bytes across a sleep of
 * sampleMillis, reads the link speed and signal level, and posts the results to the UI thread,
 * which also re-enables the button. onDestroy interrupts a sleeping worker so that it returns
 * without posting.
 */
package com.galnonex.brzyeec.act.wifi;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.afirst.customview.wifiview.WifiSpeedometer;

/**
 * Wi-Fi test: names the connected network, then on a worker thread reads its link speed and
 * samples the bytes received over sampleMillis, and moves the gauge.
 */
public class WifiTestActivity extends AppCompatActivity {
    public WifiSpeedometer speedometer;
    public TextView ssidText;
    public TextView speedText;
    public TextView downloadText;
    public TextView signalText;
    public TextView startButton;
    public Thread worker;
    /**
     * The sample window in milliseconds, used both for the sleep and as the divisor in the rate.
     */
    public long sampleMillis = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_test);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wifi_test);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        speedometer = findViewById(R.id.wifi_speedometer);
        ssidText = findViewById(R.id.tv_ssid);
        speedText = findViewById(R.id.tv_speed);
        downloadText = findViewById(R.id.tv_download);
        signalText = findViewById(R.id.tv_signal);
        startButton = findViewById(R.id.tv_start);
        startButton.setOnClickListener(v -> startTest());
        WifiInfo info = connectedWifi();
        ssidText.setText(info == null ? getString(R.string.wifi_none) : networkName(info));
        startButton.setEnabled(info != null);
    }

    /** The connection info when Wi-Fi is on and joined to a network, else null. */
    public WifiInfo connectedWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means Wi-Fi is on but not joined to any network.
        return info == null || info.getNetworkId() == -1 ? null : info;
    }

    public static String networkName(WifiInfo info) {
        String ssid = info.getSSID();
        // Strips the surrounding quotes, so "\"Home\"" becomes "Home". Unquoted names are returned
        // as they are, and the length check keeps a lone quote from being cut.
        return ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    public void startTest() {
        WifiInfo info = connectedWifi();
        if (info == null) {
            ssidText.setText(R.string.wifi_none);
            // Resets the gauge when the connection has gone since the screen opened.
            speedometer.setSpeed(0);
            return;
        }
        ssidText.setText(networkName(info));
        // Disabled so that a second worker cannot overlap this one.
        startButton.setEnabled(false);
        worker = new Thread(() -> {
            // Counts bytes received on all network interfaces, not only Wi-Fi.
            long before = TrafficStats.getTotalRxBytes();
            try {
                Thread.sleep(sampleMillis);
            } catch (InterruptedException e) {
                return;
            }
            long after = TrafficStats.getTotalRxBytes();
            // TrafficStats answers -1 where counting is unsupported.
            float download = before < 0 || after < before ? 0 : (after - before) * 8f / 1_000_000f / (sampleMillis / 1000f);
            // Uses the info captured before the thread started. The link speed is in Mbps, and the
            // signal level runs from 0 to 4.
            int linkSpeed = info.getLinkSpeed();
            int level = WifiManager.calculateSignalLevel(info.getRssi(), 5);
            runOnUiThread(() -> {
                speedometer.setSpeed(linkSpeed);
                // Cast to float so that both rows go through the same format string.
                speedText.setText(getString(R.string.wifi_mbps, (float) linkSpeed));
                downloadText.setText(getString(R.string.wifi_mbps, download));
                signalText.setText(getString(R.string.wifi_signal, level));
                startButton.setEnabled(true);
            });
        });
        worker.start();
    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            // Ends the worker's sleep, so it returns before touching the views.
            worker.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
}
