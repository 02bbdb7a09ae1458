// Stand-in for Guava's TypeResolver, used only by MultiDispatcher; compile-only, no job reaches it.
package reflect;

import java.lang.reflect.Type;

public class TypeSubstitutor {
    public TypeSubstitutor(GuardedLookup lookup) {
    }

    public Type[] substituteAll(Type[] types) {
        return types;
    }

    public Type substitute(Type type) {
        // Returns input unchanged; Guava resolves mapped variables.
        return type;
    }
}
