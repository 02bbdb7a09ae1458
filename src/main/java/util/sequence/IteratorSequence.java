/*
 * Sequence whose source is a Function2 given to SequencesKt.iterator for kind 0, or, for any other
 * kind, an Iterator returned as is, so that every iterator call shares one iterator.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class IteratorSequence implements Sequence {
    public final int kind;
    public final Object source;

    public IteratorSequence(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return SequencesKt.iterator((Function2) obj);
            default:
                return (Iterator) obj;
        }
    }
}
