// Stand-in for kotlinx.coroutines' systemProp helper, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package props;

public final class SystemProps {
    public static int intProperty(String name, int defaultValue, int minValue, int maxValue, int mask) {
        // Always the default; kotlinx reads a system property.
        return defaultValue;
    }
}
