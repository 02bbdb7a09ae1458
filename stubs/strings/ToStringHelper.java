// Stand-in for Guava's MoreObjects.ToStringHelper (value-holder chain), used only by TaskRunnable's toString fragment; compile-only, no job reaches it.
package strings;

import ads.store.AdHolder;

public class ToStringHelper {
    public AdHolder tail;
}
