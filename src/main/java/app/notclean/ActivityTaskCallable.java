/*
 * Bundles several small deferred jobs into one Callable, where the integer kind picks the job and
 * how target is cast. Kind 0 opens the notification list from the guide activity and then finishes
 * the guide. Kind 1 trims a disk cache under its lock and calls rebuild when needsRebuild asks for
 * it. Kind 2 renders a weakly held view to a Base64 JPEG string. Any other kind makes call return
 * target unchanged, and apply returns target for every kind. The kind given to the constructor
 * must match target's runtime type, or the cast in runAction or call throws ClassCastException.
 */
package app.notclean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import app.cache.DiskCache;
import kotlin.jvm.internal.Intrinsics;
import app.function.ResultListener;

import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;
import com.galnonex.brzyeec.notclean.act.NotificationCleanListActivity;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ActivityTaskCallable implements Callable, ResultListener {
    public final int kind;
    public final Object target;

    public ActivityTaskCallable(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    /**
     * Serves kinds 0 and 1. Every kind other than 0 falls into the cache branch, so this must only
     * be reached with a DiskCache target.
     */
    public final Void runAction() throws IOException {
        int mode = kind;
        Object owner = target;
        switch (mode) {
            case 0:
                NotificationCleanGuildActivity notificationCleanGuildActivity = (NotificationCleanGuildActivity) owner;
                startActivityLogged(notificationCleanGuildActivity, new Intent(notificationCleanGuildActivity, NotificationCleanListActivity.class));
                notificationCleanGuildActivity.finish();
                return null;
            default:
                DiskCache cache = (DiskCache) owner;
                synchronized (cache) {
                    // A null writer means there is nothing open to trim, so the whole step is
                    // skipped. opCount is reset only when a rebuild actually ran.
                    if (((DiskCache) target).writer != null) {
                        ((DiskCache) target).trimToSize();
                        if (((DiskCache) target).needsRebuild()) {
                            ((DiskCache) target).rebuild();
                            ((DiskCache) target).opCount = 0;
                        }
                    }
                }
                return null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return target;
    }

    @Override
    public final Object call() throws IOException {
        int mode = kind;
        Object owner = target;
        switch (mode) {
            case 0:
            case 1:
                return runAction();
            case 2:
                // Snapshot of the view as a low-quality JPEG in Base64, or "" when it has no size.
                View view = (View) ((WeakReference) owner).get();
                String encodeToString;
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    encodeToString = "";
                } else {
                    // RGB_565 stores two bytes per pixel and no alpha. For example, a 1080x1920
                    // view takes about 4 MB before JPEG quality 10 shrinks it.
                    Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(createBitmap));
                    ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, jpegStream);
                    encodeToString = Base64.encodeToString(jpegStream.toByteArray(), Base64.NO_WRAP);
                    Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)");
                }
                return encodeToString;
            default:
                return owner;
        }
    }

    /**
     * Builds a kind 2 task. Only the WeakReference is stored, so call may find the view gone.
     */
    public ActivityTaskCallable(View view) {
        this.kind = 2;
        this.target = new WeakReference(view);
    }

    /**
     * Logs the call before starting anything. A null intent is logged but then dropped without
     * starting an activity.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
