/*
 * Iterator that applies the owner's transformer to each source element as it is read; hasNext
 * defers to the source, so nothing is skipped or read ahead.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final TransformingSequence owner;

    public MappingIterator(TransformingSequence transformingSequence) {
        this.owner = transformingSequence;
        // The owner's sequence field is typed Object and must hold a Sequence here.
        this.iterator = ((Sequence) transformingSequence.sequence).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.owner.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
