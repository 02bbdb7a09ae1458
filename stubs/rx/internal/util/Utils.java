// Stand-in for RxJava's Exceptions and kotlin's collection helpers, used only by the rx/* and util/sequence/* fragments; compile-only, no job reaches it.
package rx.internal.util;

import java.util.Iterator;
import java.util.List;

import util.function.IteratorSource;

public class Utils {
    public static void throwIfFatal(Throwable error) {
    }

    public static Iterator iteratorOf(IteratorSource source) {
        return null;
    }

    public static List readOnly(List list) {
        return list;
    }
}
