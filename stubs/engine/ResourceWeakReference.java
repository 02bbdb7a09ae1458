// Stand-in for Glide's ActiveResources.ResourceWeakReference, used only by TaskRunner's kind 25; compile-only, no job reaches it.
package engine;

import java.lang.ref.WeakReference;

public class ResourceWeakReference extends WeakReference {
    public ResourceWeakReference(Object referent) {
        super(referent);
    }
}
