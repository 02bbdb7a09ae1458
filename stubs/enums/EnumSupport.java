// Stand-in for kotlin/R8's enum ordinal helper, used only by MultiDispatcher fragments; compile-only, no job reaches it.
package enums;

public final class EnumSupport {
    public static int ordinal(int value) {
        return value;
    }
}
