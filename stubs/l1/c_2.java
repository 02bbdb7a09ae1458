// Stand-in for Glide's ActiveResources (shrunk name), used only by TaskRunner's kind 25 fragment; compile-only, no job reaches it.
package l1;

import java.lang.ref.ReferenceQueue;

public class c_2 {
    public ReferenceQueue d;

    public void b(b_2 reference) {
    }
}
