// Stand-in for the base class of Kotlin's multi-file collection helpers, which SetOperations extends (util/sequence/*); compile-only, no job reaches it.
package rx.internal.util;

public class Utils {
}
