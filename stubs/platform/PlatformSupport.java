// Stand-in for kotlin's PlatformImplementations, used only by the app/compat fragment; compile-only, no job reaches it.
package platform;

public class PlatformSupport {
    public void addSuppressed(Throwable cause, Throwable exception) {
    }
}
