// Stand-in for gRPC's AtomicBackoff, used only by TaskRunnable's tag 10; compile-only, no job reaches it.
package counters;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class ExpandingCounter {
    public static Logger logger;
    public AtomicLong current;
    public String name;
}
