// Stand-in for Guava's TypeResolver.TypeVariableKey, used only by MultiDispatcher; compile-only, no job reaches it.
package reflect;

import java.lang.reflect.TypeVariable;

public class VariableKey {
    public VariableKey(TypeVariable variable) {
    }
}
