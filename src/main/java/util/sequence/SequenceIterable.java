/*
 * Adapts a Sequence to Iterable for use in for-each loops; each iterator call goes straight to the
 * sequence.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import util.source.SequenceImpl;

public final class SequenceIterable implements Iterable, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(SequenceImpl sequenceImpl) {
        this.sequence = sequenceImpl;
    }

    @Override
    public final Iterator iterator() {
        return this.sequence.iterator();
    }
}
