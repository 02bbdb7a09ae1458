// Stand-in for kotlin's filterNotNull predicate, used only by the util/sequence/* code; compile-only, no job reaches it.
package util.sequence;

import kotlin.jvm.functions.Function1;

public final class Functions implements Function1 {
    public static final Functions INSTANCE = new Functions();

    @Override
    public Object invoke(Object value) {
        return value == null;
    }
}
