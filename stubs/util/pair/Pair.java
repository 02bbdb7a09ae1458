// Stand-in for kotlin's Pair, used only by the ads/listener Animatable* fragments; compile-only, no job reaches it.
package util.pair;

public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
