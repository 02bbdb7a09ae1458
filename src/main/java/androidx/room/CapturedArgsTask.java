/*
 * Packs several unrelated deferred jobs into one Runnable: a Room query callback, AppLovin ad-view
 * and postback dispatch, a large-file delete pass and an app-open ad show. The default job hands a
 * Callable, an Executor and a TaskCompletionSource to Utils.e. Callers pick the job by kind and
 * must pass arguments of matching types, because run casts without checking. The delete job works
 * on whatever thread runs the task, then posts a DeleteFinishedTask with the outcome to the
 * activity's main handler.
 */
package androidx.room;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.applovin.sdk.AppLovinPostbackListener;
import com.galnonex.brzyeec.act.a.largef.BrzLargeFileCleanActivity;
import com.galnonex.brzyeec.act.a.largef.bean.FileCategory;
import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ads.AppOpenAdManager;

import app.ads.AdLifecycleListener;

import kotlin.jvm.internal.Intrinsics;

import app.largefile.DeleteFinishedTask;
import app.largefile.MediaFiles;

/**
 * A single Runnable carries several unrelated jobs selected by mode. arg0, arg1 and arg2 hold up
 * to three captured values whose types depend on the mode.
 */
public final class CapturedArgsTask implements Runnable {
    public final int mode;
    /**
     * The object the job acts on in kinds 0 to 5. In the default job it is a Callable.
     */
    public final Object arg0;
    public final Object arg2;
    /**
     * Declared after arg2 but filled from the general constructor's third parameter.
     */
    public final Object arg1;

    /**
     * Always kind 4. The list goes in arg2 and the dialog in arg1, matching what case 4 reads. Through
     * the general constructor that would be (activity, dialog, list, 4).
     */
    public CapturedArgsTask(BrzLargeFileCleanActivity brzLargeFileCleanActivity, List list, ProgressDialog progressDialog) {
        this.mode = 4;
        this.arg0 = brzLargeFileCleanActivity;
        this.arg2 = list;
        this.arg1 = progressDialog;
    }

    /**
     * Stores target, first and second as arg0, arg1 and arg2, in that order.
     */
    public CapturedArgsTask(Object target, Object first, Object second, int kind) {
        this.mode = kind;
        this.arg0 = target;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Any kind outside 0 to 5 lands here.
            default: {
                // The order here is Callable, Executor, TaskCompletionSource, matching arg0, arg1
                // and arg2.
                Utils.e((Callable)this.arg0, (Executor)this.arg1, (TaskCompletionSource)this.arg2);
                return;
            }
            case 5: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager)this.arg0;
                Activity activity = (Activity)this.arg1;
                AdLifecycleListener adLifecycleListener = (AdLifecycleListener)this.arg2;
                // The listener is passed to showAd unchanged.
                appOpenAdManager.showAd(activity, adLifecycleListener);
                return;
            }
            case 4: {
                BrzLargeFileCleanActivity activity = (BrzLargeFileCleanActivity)this.arg0;
                List files = (List)this.arg2;
                ProgressDialog progressDialog = (ProgressDialog)this.arg1;
                int flag = BrzLargeFileCleanActivity.defaultFlag;
                // getClass() throws at once on a null activity, before any file is touched.
                activity.getClass();
                // Deleted files are grouped per category and removed after the loop, so no
                // category list changes while it is still being searched.
                HashMap hashMap = new HashMap();
                StringBuilder stringBuilder = new StringBuilder();
                // Every category starts with an empty bucket, so the removal pass below always
                // finds a list, even for a category with no deletions.
                for (FileCategory category : activity.categories) {
                    hashMap.put(category, new ArrayList());
                }
                int deletedCount = 0;
                // Example: deleting three files where the second returns false gives deletedCount
                // 2 and one "Delete failed" line in the error text.
                for (LargeFile largeFile : (List<LargeFile>)files) {
                    try {
                        // Each successful deletion counts once, even when no category holds the
                        // file. A file is filed under only the first category that contains it.
                        if (MediaFiles.delete(activity.getContentResolver(), largeFile)) {
                            ++deletedCount;
                            for (FileCategory category : activity.categories) {
                                if (category.files.contains(largeFile)) {
                                    ((List)hashMap.get(category)).add(largeFile);
                                    break;
                                }
                            }
                            continue;
                        }
                        // A false result and a thrown exception each add one line to the error
                        // text. The loop carries on with the remaining files.
                        stringBuilder.append("Delete failed: ");
                        stringBuilder.append(largeFile.name);
                        stringBuilder.append("\n");
                        Log.e("BrzLargeFileCleanActivity", "Delete file failed: " + largeFile.name + ", path: " + largeFile.path);
                    }
                    catch (Exception exception) {
                        stringBuilder.append("Delete Exception: ");
                        stringBuilder.append(largeFile.name);
                        stringBuilder.append(" - ");
                        stringBuilder.append(exception.getMessage());
                        stringBuilder.append("\n");
                        String message = "Delete File Exception: " + largeFile.name + ", path: " + largeFile.path;
                        Log.e("BrzLargeFileCleanActivity", message, exception);
                    }
                }
                for (FileCategory category : activity.categories) {
                    // Each category loses just its deleted files, and its total size is recomputed
                    // afterwards.
                    category.files.removeAll((Collection)hashMap.get(category));
                    category.updateTotalSize();
                }
                String errors = stringBuilder.toString();
                // Results go back through the main handler with the count, the error text (empty
                // when all deletions succeeded) and the original list.
                activity.mainHandler.post(new DeleteFinishedTask(activity, progressDialog, deletedCount, errors, files));
                return;
            }
            case 3: {
                com.applovin.impl.sdk.network.PostbackService postbackService = (com.applovin.impl.sdk.network.PostbackService)this.arg0;
                com.applovin.impl.sdk.network.PostbackRequest postbackRequest = (com.applovin.impl.sdk.network.PostbackRequest)this.arg1;
                AppLovinPostbackListener appLovinPostbackListener = (AppLovinPostbackListener)this.arg2;
                // Hands the request and listener to PostbackService.dispatchPostback, with the
                // service as the first argument.
                com.applovin.impl.sdk.network.PostbackService.dispatchPostback(postbackService, postbackRequest, appLovinPostbackListener);
                return;
            }
            case 2: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2)this.arg0;
                String first = (String)this.arg1;
                String second = (String)this.arg2;
                // Passes both strings to a_2.m in the order they were stored.
                com.applovin.impl.adview.a_2.m(adView, first, second);
                return;
            }
            case 0: {
                // A null in any of the three captured values makes the checks below throw before
                // d.a() runs.
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase)this.arg0;
                String sql = (String)this.arg1;
                List inputArguments = (List)this.arg2;
                // Only null checks precede d.a(). The arguments are not passed on.
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                queryInterceptorDatabase.d.a();
                return;
            }
        }
    }
}
