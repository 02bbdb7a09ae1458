// Stand-in for GMS DynamiteModule's version-policy result, used only by the font/provider fragment; compile-only, no job reaches it.
package loader;

public class LoadResult {
}
