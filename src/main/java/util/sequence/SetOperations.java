/*
 * Set union helper that keeps insertion order: the set's elements first, then those of the
 * iterable not already present.
 */
package util.sequence;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import rx.internal.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class SetOperations extends Utils {
    public static LinkedHashSet plus(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer valueOf = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        // Sized for both parts when the iterable's size is known, otherwise twice the set's size.
        // Example: a set of 3 plus a 4-element list gives mapCapacity(7).
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(valueOf != null ? valueOf.intValue() + set.size() : set.size() * 2));
        linkedHashSet.addAll(set);
        CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }
}
