// Stand-in for Glide's Resource, used only by AdHolder's transcode fragment; compile-only, no job reaches it.
package engine;

public interface Dispatchable {
    Object get();
}
