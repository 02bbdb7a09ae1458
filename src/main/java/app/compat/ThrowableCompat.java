/*
 * Kotlin's addSuppressed hook: a known API version below 19 defers to the superclass, otherwise
 * Throwable.addSuppressed is called directly. Both arguments must be non-null.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementations;

public class ThrowableCompat extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable thiz, Throwable exception) {
        Intrinsics.checkNotNullParameter(thiz, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer num = ApiVersion.version;
        if (num != null && num.intValue() < 19) {
            super.addSuppressed(thiz, exception);
            return;
        }
        thiz.addSuppressed(exception);
    }
}
