// Stand-in for kotlin's KMappedMarker, used only by the util/sequence/* fragments; compile-only, no job reaches it.
package util.marker;

public interface IteratorMarker {
}
