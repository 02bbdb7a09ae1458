// Stand-in for Glide's ActiveResources, used only by TaskRunner's kind 25; compile-only, no job reaches it.
package engine;

import java.lang.ref.ReferenceQueue;

public class ActiveResources {
    public ReferenceQueue resourceReferenceQueue;

    /**
     * Empty, so nothing is released.
     */
    public void cleanupActiveReference(ResourceWeakReference reference) {
    }
}
