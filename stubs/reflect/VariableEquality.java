// Stand-in for Guava's Types.NativeTypeVariableEquals, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package reflect;

public final class VariableEquality {
    public static boolean NATIVE_ONLY;
}
