package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.fv;
import com.facebook.internal.q_2;
import com.facebook.l0_2;
import com.facebook.o_2;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.io.File;
import java.util.Map;
import java.util.Set;

import k2.AppIdInitializer;

import o8.ObservableJob;
import o8.PendingJob;

import p2.ConfigListener;

import q2.RuleEntry;
import q2.RuleSet;

import s6.ContextChecks;

import v3.DropReason;

import x3.TaskHolder;

import y2.CrashGuard;

import y3.EventStore;

import z3.ListenerCallback;

/**
 * One class serves several callback interfaces. Field b picks the branch where a method switches
 * on it, and c and d_3 hold a target and a payload whose types depend on which interface method is
 * called.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, ConfigListener, ListenerCallback, FirebaseInAppMessagingDisplay {
    public final int b;
    public final Object c;
    public final Object d_3;

    public a_2(int kind, Object target, Object payload) {
        this.b = kind;
        this.c = target;
        this.d_3 = payload;
    }

    @Override // p2.ConfigListener
    public final void onFileLoaded(File file) {
        RuleEntry ruleEntry = (RuleEntry)this.c;
        RuleSet ruleSet = (RuleSet)this.d_3;
        ContextChecks.checkNotNullParam(ruleEntry, "$slave");
        ContextChecks.checkNotNullParam(file, "file");
        ruleEntry.ruleSet = ruleSet;
        ruleEntry.file = file;
        Runnable runnable = ruleEntry.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        PendingJob pendingJob = (PendingJob)this.c;
        ContextChecks.checkNotNullParam(pendingJob, "$this_asListenableFuture");
        // The completer is resolved from the job's completion handler, so the future settles when
        // the job completes.
        CoroutineAdapterKt$asListenableFuture$1$1 completionHandler = new CoroutineAdapterKt$asListenableFuture$1$1(completer, pendingJob);
        ((ObservableJob)pendingJob).addCompletionHandler(completionHandler);
        // CallbackToFutureAdapter uses this return value only as a debug label for the future.
        return this.d_3;
    }

    /**
     * Queues the app-id task only when both the app setting and the user setting are on. Every
     * step is wrapped so a throw is handed to CrashGuard instead of escaping.
     */
    public final void c() {
        q_2 appSettings = (q_2)this.c;
        String appId = (String)this.d_3;
        AppIdInitializer initializer = AppIdInitializer.INSTANCE;
        if (!CrashGuard.isCrashing(AppIdInitializer.class)) {
            try {
                ContextChecks.checkNotNullParam(appId, "$appId");
                // Null settings count as disabled.
                boolean settingEnabled = appSettings != null && appSettings.f ? true : false;
                o_2 sdk = o_2.a;
                l0_2 userSettings = l0_2.a;
                boolean userEnabled = false;
                // The user setting is read inside its own guard. A failure there leaves
                // userEnabled false, so nothing is queued.
                if (!CrashGuard.isCrashing(l0_2.class)) {
                    try {
                        userSettings.d();
                        userEnabled = l0_2.g.a();
                    }
                    catch (Throwable throwable) {
                        CrashGuard.handle(l0_2.class, throwable);
                    }
                }
                if (settingEnabled && userEnabled) {
                    AppIdInitializer current = AppIdInitializer.INSTANCE;
                    if (!CrashGuard.isCrashing(current)) {
                        try {
                            // started is set before the task is queued, so later calls that see it
                            // set skip queuing again.
                            if (!AppIdInitializer.started) {
                                AppIdInitializer.started = true;
                                o_2.c().execute(new androidx.constraintlayout.helper.widget.a_2(appId, 22));
                            }
                        }
                        catch (Throwable throwable) {
                            CrashGuard.handle(current, throwable);
                        }
                    }
                }
            }
            catch (Throwable throwable) {
                CrashGuard.handle(AppIdInitializer.class, throwable);
            }
        }
    }

    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
    public final void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay)this.c, (Activity)this.d_3, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override // z3.ListenerCallback
    public final Object execute() {
        // Only kind 3 leaves the switch and reaches the delete below. Every other kind records
        // drop counts.
        switch (this.b) {
            default: {
                Map map = (Map)this.d_3;
                TaskHolder taskHolder = (TaskHolder)this.c;
                taskHolder.getClass();
                Set<Map.Entry> set = map.entrySet();
                for (Map.Entry entry : set) {
                    // Each map value is an Integer count widened to long. Every key is recorded
                    // with the same drop reason, one store task per entry.
                    long count = (Integer)entry.getValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String)entry.getKey();
                    EventStore eventStore = (EventStore)taskHolder.metricsStore;
                    eventStore.getClass();
                    eventStore.runTask(new fv(key, count, reason));
                }
                return null;
            }
            case 3: 
        }
        TaskHolder taskHolder = (TaskHolder)this.c;
        Iterable iterable = (Iterable)this.d_3;
        EventStore eventStore = (EventStore)taskHolder.eventStore;
        eventStore.getClass();
        // The delete statement is only built and run when there is at least one id. An empty
        // iterable returns null with no database call.
        if (iterable.iterator().hasNext()) {
            String idList = EventStore.joinIds(iterable);
            String sql = "DELETE FROM events WHERE _id in " + idList;
            eventStore.getDatabase().compileStatement(sql).execute();
        }
        return null;
    }
}
