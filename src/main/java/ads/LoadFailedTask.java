/*
 * A Runnable that calls loadFailed on the stored InterstitialCallback when it runs. Both switch
 * branches make the same call, so type does not change the outcome.
 */
package ads;

public final class LoadFailedTask implements Runnable {
    public final int type;
    public final InterstitialCallback callback;

    public LoadFailedTask(InterstitialCallback interstitialCallback, int type) {
        this.type = type;
        this.callback = interstitialCallback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.loadFailed();
                break;
            default:
                this.callback.loadFailed();
                break;
        }
    }
}
