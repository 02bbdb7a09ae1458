/*
 * Gives a second name to the generated R.styleable.HotView array, indexed when HotView reads its
 * attributes.
 */
package styleable;

import com.galnonex.brzyeec.R;

/** HotView's attributes: 0 text, 1 text colour, 2 text size. */
public final class StyleAttrs {
    public static final int[] attrs = R.styleable.HotView;
}
