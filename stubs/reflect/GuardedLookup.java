// Stand-in for Guava's TypeResolver guarded type table, used only by MultiDispatcher; compile-only, no job reaches it.
package reflect;

import java.lang.reflect.TypeVariable;

public class GuardedLookup {
    public GuardedLookup(TypeVariable variable, Object owner) {
    }
}
