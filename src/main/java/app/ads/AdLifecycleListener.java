package app.ads;

/**
 * Callbacks for an ad being hidden and an ad being closed.
 */
public interface AdLifecycleListener {
    void onAdHidden();

    void onAdClosed();
}
