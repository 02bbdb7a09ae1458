// Stand-in for RxJava 2's RxJavaPlugins, used only by the app/scheduler/android fragment; compile-only, no job reaches it.
package plugins;

public final class Plugins {
    public static void onError(Throwable error) {
    }
}
