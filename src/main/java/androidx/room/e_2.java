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

/**
 * A single Runnable carries several unrelated jobs selected by b. c, d and f hold up to three
 * captured values whose types depend on the kind.
 */
public final class e_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object f;
    public final Object d;

    /**
     * Always kind 4. The list goes in f and the dialog in d, matching what case 4 reads. Through
     * the general constructor that would be (activity, dialog, list, 4).
     */
    public e_2(BrzLargeFileCleanActivity brzLargeFileCleanActivity, List list, ProgressDialog progressDialog) {
        this.b = 4;
        this.c = brzLargeFileCleanActivity;
        this.f = list;
        this.d = progressDialog;
    }

    public e_2(Object target, Object first, Object second, int kind) {
        this.b = kind;
        this.c = target;
        this.d = first;
        this.f = second;
    }

    @Override
    public final void run() {
        switch (this.b) {
            // Any kind outside 0 to 5 lands here.
            default: {
                Utils.e((Callable)this.c, (Executor)this.d, (TaskCompletionSource)this.f);
                return;
            }
            case 5: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager)this.c;
                Activity activity = (Activity)this.d;
                AdLifecycleListener adLifecycleListener = (AdLifecycleListener)this.f;
                appOpenAdManager.showAd(activity, adLifecycleListener);
                return;
            }
            case 4: {
                BrzLargeFileCleanActivity activity = (BrzLargeFileCleanActivity)this.c;
                List files = (List)this.f;
                ProgressDialog progressDialog = (ProgressDialog)this.d;
                int flag = BrzLargeFileCleanActivity.defaultFlag;
                activity.getClass();
                // Deleted files are grouped per category and removed after the loop, so no
                // category list changes while it is still being searched.
                HashMap hashMap = new HashMap();
                StringBuilder stringBuilder = new StringBuilder();
                for (FileCategory category : (ArrayList<FileCategory>)activity.categories) {
                    hashMap.put(category, new ArrayList());
                }
                int deletedCount = 0;
                for (LargeFile largeFile : (List<LargeFile>)files) {
                    try {
                        // Each successful deletion counts once, even when no category holds the
                        // file. A file is filed under only the first category that contains it.
                        if (com.bumptech.glide.c_2.e(activity.getContentResolver(), largeFile)) {
                            ++deletedCount;
                            for (FileCategory category : (ArrayList<FileCategory>)activity.categories) {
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
                        Log.e((String)"BrzLargeFileCleanActivity", (String)("Delete file failed: " + largeFile.name + ", path: " + largeFile.path));
                    }
                    catch (Exception exception) {
                        stringBuilder.append("Delete Exception: ");
                        stringBuilder.append(largeFile.name);
                        stringBuilder.append(" - ");
                        stringBuilder.append(exception.getMessage());
                        stringBuilder.append("\n");
                        String message = "Delete File Exception: " + largeFile.name + ", path: " + largeFile.path;
                        Log.e((String)"BrzLargeFileCleanActivity", (String)message, (Throwable)exception);
                    }
                }
                for (FileCategory category : (ArrayList<FileCategory>)activity.categories) {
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
                com.applovin.impl.sdk.network.b_2 postbackService = (com.applovin.impl.sdk.network.b_2)this.c;
                com.applovin.impl.sdk.network.d postbackRequest = (com.applovin.impl.sdk.network.d)this.d;
                AppLovinPostbackListener appLovinPostbackListener = (AppLovinPostbackListener)this.f;
                com.applovin.impl.sdk.network.b_2.e(postbackService, postbackRequest, appLovinPostbackListener);
                return;
            }
            case 2: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2)this.c;
                String first = (String)this.d;
                String second = (String)this.f;
                com.applovin.impl.adview.a_2.m(adView, first, second);
                return;
            }
            case 0: {
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase)this.c;
                String sql = (String)this.d;
                List inputArguments = (List)this.f;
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
