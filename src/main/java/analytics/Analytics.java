/*
 * A lazily created singleton that holds one EventLogger. Events logged through any getter cannot
 * be told apart afterwards.
 */
package analytics;

/**
 * The app's event log. Its three views (tracker, logger, reporter) are the same logger: every
 * event goes to Firebase Analytics.
 */
public final class Analytics {
    private static Analytics instance;
    private final EventLogger logger = new EventLogger();

    /**
     * Synchronized so that two threads calling it first at the same moment still share one
     * instance.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public EventLogger getTracker() {
        return logger;
    }

    public EventLogger getLogger() {
        return logger;
    }

    public EventLogger getReporter() {
        return logger;
    }
}
