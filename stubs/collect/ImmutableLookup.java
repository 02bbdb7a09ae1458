// Stand-in for Guava's ImmutableMap as TypeResolver uses it, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package collect;

public class ImmutableLookup {
    public Object get(Object key) {
        return null;
    }
}
