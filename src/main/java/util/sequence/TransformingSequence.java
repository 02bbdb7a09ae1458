/*
 * Sequence with two modes chosen by constructor: kind 1 maps each element of a wrapped Sequence
 * through the transformer using MappingIterator, while kind 0 pairs a SeedSource with a
 * getNextValue function and iterates with SeedIterator.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TransformingSequence implements Sequence {
    public final int kind;
    public final Object sequence;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 function1) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(function1, "transformer");
        this.sequence = sequence;
        this.transformer = function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new SeedIterator(this);
            default:
                return new MappingIterator(this);
        }
    }

    /**
     * Fields are shared between modes: sequence holds the SeedSource and transformer holds the
     * next-value function.
     */
    public TransformingSequence(SeedSource seedSource, Function1 function1) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(function1, "getNextValue");
        this.sequence = seedSource;
        this.transformer = function1;
    }
}
