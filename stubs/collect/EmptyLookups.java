// Stand-in for Guava's empty ImmutableMap, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package collect;

public final class EmptyLookups {
    public static ImmutableLookup EMPTY;
}
