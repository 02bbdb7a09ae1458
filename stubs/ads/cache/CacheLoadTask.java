// Stand-in for a serial async-task queue entry (library internal of MaxAdCacheListener.enqueue); compile-only, no job reaches it.
package ads.cache;

import java.util.concurrent.Executor;

public class CacheLoadTask {
    public Object listener;

    public void executeOnExecutor(Executor executor) {
    }
}
