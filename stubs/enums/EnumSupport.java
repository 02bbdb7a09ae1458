// Stand-in for an enum ordinal helper, used only by MultiDispatcher; compile-only, no job reaches it.
package enums;

public final class EnumSupport {
    public static int ordinal(int value) {
        return value;
    }
}
