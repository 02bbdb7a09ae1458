// Stand-in for kotlin's setOf, used only by the analytics/install fragment; compile-only, no job reaches it.
package collections;

import java.util.Set;

public final class SetFactory {
    public static Set of(Object[] elements) {
        return null;
    }
}
