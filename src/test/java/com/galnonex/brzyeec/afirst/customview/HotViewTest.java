/*
 * Checks that a HotView measured with no size limit in either direction takes 80 by 80 pixels.
 */
package com.galnonex.brzyeec.afirst.customview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HotViewTest {
    @Test
    public void takesItsDesired80PixelsWhenUnbounded() {
        HotView view = new HotView(RuntimeEnvironment.getApplication(), null);
        // UNSPECIFIED imposes no bound, and its size of 0 is ignored, so the measured size is the
        // view's own desired size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(80, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());
    }
}
