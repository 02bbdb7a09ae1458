/*
 * Lays a gauge out at 400x300 and checks its arc rectangle, then checks that setSpeed is held to
 * the value given to setMaxSpeed.
 */
package com.galnonex.brzyeec.afirst.customview.wifiview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiSpeedometerTest {
    @Test
    public void layoutInsetsTheArcAndSpeedIsClampedToMax() {
        WifiSpeedometer gauge = new WifiSpeedometer(RuntimeEnvironment.getApplication(), null);
        gauge.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        gauge.layout(0, 0, 400, 300);
        // The arc sits 40 pixels in from the left, right and bottom edges: 0+40, 400-40 and
        // 300-40.
        assertEquals(40f, gauge.arcBounds.left, 0f);
        assertEquals(360f, gauge.arcBounds.right, 0f);
        assertEquals(260f, gauge.arcBounds.bottom, 0f);

        gauge.setMaxSpeed(50);
        // 80 is above the maximum of 50, so it is stored as 50. The in-range 12.5 that follows is
        // kept exactly.
        gauge.setSpeed(80);
        assertEquals(50f, gauge.speed, 0f);
        gauge.setSpeed(12.5f);
        assertEquals(12.5f, gauge.speed, 0f);
    }
}
