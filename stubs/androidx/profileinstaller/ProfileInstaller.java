// Stand-in for androidx.profileinstaller's ProfileInstaller (not served), used only by the profileinstaller ProfileInstallTask code; compile-only, no job reaches it.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProfileInstaller {
    public static Object a;

    public static void b(Context context, Executor executor, Object diagnostics, boolean force) {
    }
}
