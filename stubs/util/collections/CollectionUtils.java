// Stand-in for kotlin's CollectionsKt.addAll, used only by the util/sequence/* fragments; compile-only, no job reaches it.
package util.collections;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean addAll(Iterable elements, Collection target) {
        return false;
    }
}
