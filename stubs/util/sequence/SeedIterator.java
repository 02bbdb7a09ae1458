// Stand-in for kotlin's GeneratorSequence iterator, used only by the util/sequence/* code; compile-only, no job reaches it.
package util.sequence;

import java.util.Iterator;

public final class SeedIterator implements Iterator {
    public SeedIterator(TransformingSequence sequence) {
    }

    @Override
    public boolean hasNext() {
        // Always empty, unlike Kotlin's generator iterator.
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
