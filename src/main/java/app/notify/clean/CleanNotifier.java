/*
 * Shares one notification counter across the app.
 */
package app.notify.clean;

/** Counts the app's posted notifications; a push message uses the count as its PendingIntent request code. */
public final class CleanNotifier {
    /**
     * Static, so it starts at 0 in every new process.
     */
    public static int sendCount;
}
