// Stand-in for Guava's Types.NativeTypeVariableEquals, used only by MultiDispatcher; compile-only, no job reaches it.
package reflect;

public final class VariableEquality {
    public static boolean NATIVE_ONLY;
}
