// Stand-in for kotlin's MapsKt.mapCapacity, used only by the util/sequence/* fragments; compile-only, no job reaches it.
package util.maps;

public final class Maps {
    public static int mapCapacity(int expectedSize) {
        return expectedSize;
    }
}
