// Stand-in for Crashlytics' Utils.callTask, used only by CapturedArgsTask's default kind; compile-only, no job reaches it.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    /**
     * Runs nothing, so the source never completes.
     */
    public static void e(Callable callable, Executor executor, TaskCompletionSource source) {
    }
}
