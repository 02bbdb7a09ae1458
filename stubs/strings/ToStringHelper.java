// Stand-in for Guava's MoreObjects.ToStringHelper (its add and value-holder chain), used only by the toString code of TaskRunnable and AdHolder; compile-only, no job reaches it.
package strings;

import ads.store.AdHolder;

public class ToStringHelper {
    public AdHolder tail;

    public ToStringHelper add(Object value, String name) {
        // Stores nothing; Guava records the pair.
        return this;
    }
}
