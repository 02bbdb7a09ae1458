// Stand-in for Glide's GlideExecutor thread factory, used only by TaskRunnable's tag 5; compile-only, no job reaches it.
package strict;

public class StrictModeTask {
    public boolean strictNetwork;
    public ErrorHandler errorHandler;

    public interface ErrorHandler {
        void onError(Throwable error);
    }
}
