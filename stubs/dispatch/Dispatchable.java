// Stand-in for Glide's Resource (recycled through ResourceRecycler), used only by library fragments (AdCloseHandler's no-argument role, image/transform); compile-only, no job reaches it.
package dispatch;

public interface Dispatchable {
    void dispatch();
}
