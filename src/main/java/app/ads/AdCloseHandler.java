package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.internal.ads.NameHelpers;
import com.safedk.android.utils.Logger;

import analytics.Analytics;
import com.bumptech.glide.load.engine.Resource;
import dispatch.MessageCallback;

/**
 * The constructor sets the role. With a BrzApp target it handles ad events, and with a main-looper
 * Handler it dispatches work. Calling the other role's methods fails on the cast.
 */
public final class AdCloseHandler implements AdLifecycleListener {
    public final Object target;
    public boolean dispatching;

    public AdCloseHandler(BrzApp brzApp, boolean enabled) {
        this.target = brzApp;
        this.dispatching = enabled;
    }

    /**
     * dispatching starts false here, so the first dispatch runs inline.
     */
    public AdCloseHandler() {
        this.target = new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

    public final synchronized void dispatch(Resource dispatchable, boolean post) {
        // Runs inline unless a dispatch is already in progress or posting was requested.
        if (this.dispatching || post) {
            ((Handler)this.target).obtainMessage(1, dispatchable).sendToTarget();
        } else {
            // Guards against reentry. A nested dispatch made from inside dispatch() is posted as
            // message 1 instead of recursing. If dispatch() throws, the flag stays true and later
            // calls are always posted.
            this.dispatching = true;
            dispatchable.recycle();
            this.dispatching = false;
        }
    }

    @Override
    public final void onAdHidden() {
        // Acts only when constructed with dispatching set to true.
        if (this.dispatching) {
            BrzApp brzApp = (BrzApp)this.target;
            brzApp.handleAdHidden();
        }
    }

    @Override
    public final void onAdClosed() {
        String tag = "MyApplication";
        // currentActivity and lastAppActivity must be non-null here, or this throws before any
        // navigation.
        Log.e(tag, "onCloseAD: cozyapp1"+BrzApp.currentActivity.getLocalClassName());
        Analytics analytics=Analytics.getInstance();
        analytics.getLogger().logEvent("APP_OPEN_CLOSE",BrzApp.lastAppActivity.getLocalClassName()+"--"+BrzApp.activityStack.size());

        // With one or no tracked activities, BreezyMainC is relaunched in a new task and the last
        // activity is finished.
        if (BrzApp.activityStack.size() <= 1){

            Intent intent = new Intent(BrzApp.lastAppActivity, BreezyMainC.class);
            intent.putExtra("tag", BrzApp.launchTag);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityLogged(BrzApp.lastAppActivity, intent);
            BrzApp.lastAppActivity.finish();
        } else {
            // Every entry is checked, with no break after a match.
            for (Activity activity : BrzApp.activityStack) {
                Log.e(tag, "onCloseAD1: "+activity.getLocalClassName() );
                if (activity.getLocalClassName().toLowerCase().contains("adactiviy")) {
                    Log.e(tag, "onCloseAD1: sendmsg");
                    Intent intent=new Intent("com.19x13x.y30083s");
                    LocalBroadcastManager.getInstance(BrzApp.appContext).sendBroadcast(intent);


                    continue;
                }
                if (NameHelpers.classNameContains(activity, "breezycleanlaunch")) {
                    Intent intent = new Intent(BrzApp.lastAppActivity, BreezyMainC.class);
                    intent.putExtra("tag", BrzApp.launchTag);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityLogged(BrzApp.lastAppActivity, intent);
                    BrzApp.lastAppActivity.finish();
                }
            }
        }
    }

    /**
     * Returns without starting anything when intent is null, but the log line is written either
     * way.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
