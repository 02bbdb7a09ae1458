/*
 * Gives a second name to the generated R.styleable.BatteryCircleView array, used to read that
 * view's attributes.
 */
package styleable;

import com.galnonex.brzyeec.R;

/** The BatteryCircleView attributes, in index order. */
public final class BatteryCircleStyleable {
    public static final int[] ATTRS = R.styleable.BatteryCircleView;
}
