package util.sequence;

import java.util.Iterator;

import rx.internal.util.Utils;
import util.function.IteratorSource;

public final class IteratorSequence implements Sequence {
    public final int kind;
    public final Object source;

    public IteratorSequence(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // util.sequence.Sequence
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return Utils.iteratorOf((IteratorSource) obj);
            // Returns the stored iterator itself, so only the first pass sees every element. Later
            // passes see what is left.
            default:
                return (Iterator) obj;
        }
    }
}
