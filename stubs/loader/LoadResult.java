// Stand-in for GMS DynamiteModule's version-policy result, used only by the font/provider code; compile-only, no job reaches it.
package loader;

public class LoadResult {
}
