// Stand-in for Glide's ActiveResources, used only by TaskRunner's kind 25; compile-only, no job reaches it.
package l1;

import java.lang.ref.ReferenceQueue;

public class c_2 {
    public ReferenceQueue d;

    public void b(b_2 reference) {
    }
}
