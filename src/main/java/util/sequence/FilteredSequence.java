/*
 * Lazy sequence that yields only those elements of a TransformingSequence for which the predicate
 * returns false, since sendWhen is fixed to false; iteration goes through FilteringIterator.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteredSequence implements Sequence {
    public final Function1 predicate;
    public final boolean sendWhen;
    public final Sequence sequence;

    public FilteredSequence(TransformingSequence transformingSequence) {
        Functions predicate = Functions.INSTANCE;
        this.sequence = transformingSequence;
        this.sendWhen = false;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
