// Stand-in for Guava's MoreObjects.ToStringHelper (add), used only by AdHolder's toString fragment; compile-only, no job reaches it.
package helper;

public class ToStringHelper extends strings.ToStringHelper {
    public ToStringHelper add(Object value, String name) {
        return this;
    }
}
