// Stand-in for Glide's ActiveResources.ResourceWeakReference, used only by TaskRunner's kind 25; compile-only, no job reaches it.
package l1;

import java.lang.ref.WeakReference;

public class b_2 extends WeakReference {
    public b_2(Object referent) {
        super(referent);
    }
}
