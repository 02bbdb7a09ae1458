// Stand-in for Guava's Types.newTypeVariable, used only by MultiDispatcher; compile-only, no job reaches it.
package reflect;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;

public final class TypeFactory {
    public static Type newTypeVariable(GenericDeclaration declaration, String name, Type[] bounds) {
        // Returns null, unlike Guava's, which builds a TypeVariable.
        return null;
    }
}
