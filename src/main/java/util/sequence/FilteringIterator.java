package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator that pulls from the owner's sequence and keeps only elements whose predicate result
 * equals sendWhen. It reads one match ahead: state -1 means not yet computed, 1 means nextValue
 * holds a matching element, and 0 means the source is exhausted.
 */
public final class FilteringIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public Object nextValue;
    public final FilteredSequence owner;
    public int state;

    public FilteringIterator(FilteredSequence filteredSequence) {
        this.owner = filteredSequence;
        this.iterator = filteredSequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * Skips non-matching elements in a loop, so one call may consume many source elements.
     */
    public final void computeNext() {
        while (true) {
            Iterator it = this.iterator;
            if (it.hasNext()) {
                Object next = it.next();
                FilteredSequence filteredSequence = this.owner;
                if (((Boolean) filteredSequence.predicate.invoke(next)).booleanValue() == filteredSequence.sendWhen) {
                    this.nextValue = next;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        // Repeated hasNext calls compute at most once until next resets state to -1.
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        // Clearing nextValue drops the reference before state is reset for the next look-ahead.
        this.nextValue = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
