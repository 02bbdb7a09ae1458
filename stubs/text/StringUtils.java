// Stand-in for Kotlin's StringsKt.contains, used by a merged Facebook SDK fragment (InstallReferrerListener kind 1); compile-only, no job reaches it.
package text;

public class StringUtils {
    public static boolean contains(CharSequence s, CharSequence part) {
        return s.toString().contains(part);
    }
}
