/*
 * Shows a live chart of battery current. onCreate fills the chart with WINDOW zero points at x 0
 * to 99, then posts TaskRunner kind 23 on a main-looper handler. onDestroy empties the handler, so
 * no update runs after the screen goes. Focus changes are copied into BrzApp.windowFocused.
 */
package com.galnonex.brzyeec.testbattery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.task.TaskRunner;

/**
 * Live battery current: TaskRunner kind 23 reads BatteryManager once a second, shows the current
 * and average in mA and moves the chart's window of WINDOW points on by one.
 */
public class BatteryInfoActivity extends AppCompatActivity {
    /**
     * The number of points kept on the chart; at one new point a second, 100 points span about 100
     * seconds.
     */
    public static final int WINDOW = 100;
    public LineChart chart;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_info);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.battery_current_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        chart = findViewById(R.id.chart);
        // Kind 23 drops the oldest point for each new one, so the window starts full at zero.
        List<Entry> entries = new ArrayList<Entry>();
        for (int x = 0; x < WINDOW; x++) {
            entries.add(new Entry(x, 0f));
        }
        // A single data set holds the whole window, and its label reuses the title string.
        chart.setData(new LineData(new LineDataSet(entries, getString(R.string.battery_current_title))));
        handler = new Handler(Looper.getMainLooper());
        handler.post(new TaskRunner(this, 23));
    }

    @Override
    public void onDestroy() {
        // Passing null removes every callback and message on this handler, including the kind-23
        // runnable, so the chart is no longer touched.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
}
