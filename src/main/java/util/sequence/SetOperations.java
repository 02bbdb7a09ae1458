package util.sequence;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import rx.internal.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import util.collections.CollectionUtils;
import util.maps.Maps;

public abstract class SetOperations extends Utils {
    public static LinkedHashSet plus(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer valueOf = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        // Capacity hint is the collection size plus the set size, e.g. 5 + 3 = 8. Other iterables
        // get twice the set size.
        LinkedHashSet linkedHashSet = new LinkedHashSet(Maps.mapCapacity(valueOf != null ? valueOf.intValue() + set.size() : set.size() * 2));
        // Set elements come first, and duplicates keep their first position.
        linkedHashSet.addAll(set);
        CollectionUtils.addAll(iterable, linkedHashSet);
        return linkedHashSet;
    }
}
