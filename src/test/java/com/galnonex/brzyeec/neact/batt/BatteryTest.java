/*
 * Drives three battery screens under Robolectric from one faked battery state. setUp posts a
 * sticky ACTION_BATTERY_CHANGED broadcast and sets BatteryManager properties; each test then
 * builds a screen, idles the main looper and reads the text it shows. The info screen test also
 * checks that its back button is held back until an overlay hides. The chart test moves the clock
 * one second to see a new reading shifted in. Ads are switched off first so that no screen waits
 * on one.
 */
package com.galnonex.brzyeec.neact.batt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.bat.BatterySCA;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.neact.cview.BatteryCircleView;
import com.galnonex.brzyeec.testbattery.BatteryInfoActivity;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BrzApp.adsAllowed = false;
        // The overlay's Lottie runs 11 s; frames would otherwise move the clock while idling.
        ShadowChoreographer.setPaused(true);
        // Temperature is sent in tenths of a degree, so 287 is shown as 28.7. Health 2 and status
        // 2 are the BatteryManager values for good and charging, shown as "Good" and "Charging".
        // Because the intent is sticky, it is returned to any later registration for this action,
        // so screens built after setUp still receive it.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 55).putExtra("health", 2)
                .putExtra("status", 2).putExtra("voltage", 4012).putExtra("temperature", 287).putExtra("technology", "Li-ion"));
        BatteryManager batteryManager = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
        // The shadow keeps int and long properties apart. Code reading CURRENT_NOW as an int sees
        // 2,500,000, and code reading it as a long sees 1,250,000. The chart test expects the long
        // value divided by 1000, which is 1250.0 mA.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 2_500_000);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 6_250_000);
        shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_250_000);
    }

    /**
     * The cast is unchecked, so the id must name a TextView on that screen; an id that is not
     * found gives a NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void infoScreenShowsTheBatteryBroadcastAndHidesItsOverlayAfterTenSeconds() {
        AMZBattB activity = Robolectric.buildActivity(AMZBattB.class).setup().get();
        // Idling first lets work queued during setup run before any text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55%", text(activity, R.id.tv_battery_percentage));
        assertEquals("Good", text(activity, R.id.tv_battery_level));
        assertEquals("Charging", text(activity, R.id.tv_battery_status));
        assertEquals("Li-ion", text(activity, R.id.tv_battery_type));
        assertEquals("28.7 °C", text(activity, R.id.tv_battery_temperature));
        assertEquals("4012 mV", text(activity, R.id.tv_battery_voltage));
        assertEquals("02h30m", text(activity, R.id.tv_remaining_time));
        assertEquals(55, ((BatteryCircleView) activity.findViewById(R.id.battery_circle_view)).getProgress());

        // The first back press comes while the overlay is still up: the screen stays open and only
        // shows a wait toast. After ten seconds of looper time the overlay is gone, and the same
        // press then finishes the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.toast_optimizing_wait), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_animation_layout).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void saverScreenShowsChargeAndLevel() {
        BatterySCA activity = Robolectric.buildActivity(BatterySCA.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55", text(activity, R.id.percent));
        // The same 4012 mV appears here in volts with one decimal, 4.0 V, and the temperature uses
        // a different degree sign from the info screen.
        assertEquals("4.0 V", text(activity, R.id.battery_voltage));
        assertEquals("28.7 ℃", text(activity, R.id.battery_temperature));
        assertEquals("Li-ion", text(activity, R.id.battery_total));
        assertEquals("Good", text(activity, R.id.battery_health));
        assertEquals("Charging", text(activity, R.id.battery_charge));
        // The test reads the progress field of progressView directly, not through a getter.
        assertEquals(55, activity.progressView.progress);
        activity.findViewById(R.id.tv_gotit).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void currentChartAddsOneEntryPerSecond() {
        BatteryInfoActivity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1250.0 mA", text(activity, R.id.realTimeCurrent));
        // The list reference is captured once and read again after the clock moves, so these
        // checks hold only while the chart changes that same list in place.
        List<Entry> values = ((DataSet) activity.chart.getData().getDataSetByIndex(0)).values;
        assertEquals(BatteryInfoActivity.WINDOW, values.size());
        assertEquals(1f, activity.chart.viewPortHandler.minScaleX, 0f); // the window of 100 points fits unzoomed
        assertEquals(1250f, values.get(values.size() - 1).y, 0.01f);
        // The entry before the newest is still zero, so the window starts filled with zero values
        // and the first real reading sits last.
        assertEquals(0f, values.get(values.size() - 2).y, 0.01f);
        // One second later a new reading is appended and the oldest is dropped. The former newest
        // value moves to second to last, and the size stays at WINDOW.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1250f, values.get(values.size() - 2).y, 0.01f);
        assertEquals(BatteryInfoActivity.WINDOW, values.size());
    }
}
