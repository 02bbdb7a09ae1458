package android.support.v4.media;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import com.bumptech.glide.PrefsHelper;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;
import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.notclean.act.NotificationCleanSettingActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.notclean.AppListSaveRunnable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import coroutines.QueueEntry;
import coroutines.TaskQueue;
import counters.CounterSnapshot;
import counters.ExpandingCounter;
import events.Event;
import events.EventDispatcher;
import events.EventSink;
import com.google.common.util.concurrent.FutureCallback;
import kotlinx.coroutines.Job;
import jobs.JobOwner;
import loop.EventLoopImpl;
import messaging.IpcException;
import messaging.IpcRequest;
import messaging.MessengerIpcClient;
import messaging.ServiceTask;
import app.model.AppItem;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import remote.AppSingleton;
import app.storage.Logger2;
import strict.StrictModeTask;
import strings.ToStringHelper;
import ads.EventLog;
import ads.store.AdHolder;
import web.WebViewHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

/**
 * Runs one of several unrelated jobs picked by tag. What target and payload hold, and how they are
 * cast, depends entirely on the tag, so a mismatched pair fails with ClassCastException in run.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Not final because the event-loop branch swaps in the next queued task before handing this
     * object back to the dispatcher.
     */
    public Object payload;
    public final Object target;
    public final int tag;

    /**
     * Argument order here is tag, target, payload. The other general constructor takes payload
     * first, so check which one a call site uses.
     */
    public TaskRunnable(int tag, Object target, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        // Only tag 8 has its own text form. It appends the callback as a new last link of the
        // helper's chain before rendering.
        switch (tag) {
            case 8:
                ToStringHelper helper = PrefsHelper.toStringHelper(this);
                FutureCallback callback = (FutureCallback) this.target;
                AdHolder nextHolder = new AdHolder();
                helper.tail.source = nextHolder;
                helper.tail = nextHolder;
                nextHolder.value = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Fixes the tag at 9, so running this destroys the web view the holder had when this was
     * built.
     */
    public TaskRunnable(WebViewHolder holder) {
        this.tag = 9;
        this.target = holder;
        this.payload = holder.webView;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                if (!MediaBrowserCompat.DEBUG) {
                    EventLog.unreachable(this.target);
                    throw null;
                }
                Objects.toString((ComponentName) this.payload);
                toString();
                EventLog.unreachable(this.target);
                throw null;
            // The activity's pre-show hook runs before the interstitial is shown on that same
            // activity.
            case 1:
                ((SpeakerCleanEndActivity) ((android.support.v4.media.session.ScreenCallbacks) this.target).owner).onBeforeAdShow();
                ((InterstitialAd) this.payload).show(((SpeakerCleanEndActivity) ((android.support.v4.media.session.ScreenCallbacks) this.target).owner));
                return;
            case 2:
                WebView webView = new WebView(((BreezyMainC) this.target));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true); //支持存储
                webView.loadUrl((String) this.payload);
                return;
            case 3:
                AppListSaveRunnable appListSaveRunnable = (AppListSaveRunnable) this.target;
                List loadedItems = (List) this.payload;
                appListSaveRunnable.activity.appItems.clear();
                appListSaveRunnable.activity.appItems.addAll(loadedItems);
                NotificationCleanSettingActivity notificationCleanSettingActivity = appListSaveRunnable.activity;
                // The selection set is copied so marking items cannot disturb it. An item counts
                // as selected when its key is in that set.
                HashSet selectedKeys = new HashSet(notificationCleanSettingActivity.selectedApps);
                boolean isEmpty = notificationCleanSettingActivity.appItems.isEmpty();
                int selectedCount = 0;
                for (AppItem appItem : notificationCleanSettingActivity.appItems) {
                    boolean contains = selectedKeys.contains(appItem.key());
                    appItem.selected = contains;
                    if (contains) {
                        selectedCount++;
                    }
                }
                // The switch stays off for an empty list, where 0 selected would otherwise equal 0
                // items.
                notificationCleanSettingActivity.allAppsSwitch.setChecked(selectedCount == notificationCleanSettingActivity.appItems.size() && !isEmpty);
                // Every item takes the same stored flag, which is off when it was never saved.
                boolean storedFlag = Logger2.prefs.getBoolean("br_turn_on_clean_notification",false);
                Iterator it = notificationCleanSettingActivity.appItems.iterator();
                while (it.hasNext()) {
                    ((AppItem) it.next()).cleanEnabled = storedFlag;
                }
                appListSaveRunnable.activity.adapter.notifyDataSetChanged();
                boolean allSelected = false;
                // This later check sets the switch's final state from the selection set's size
                // against the item count, and is again off for an empty list.
                if (notificationCleanSettingActivity.selectedApps.size() == appListSaveRunnable.activity.appItems.size() && !appListSaveRunnable.activity.appItems.isEmpty()) {
                    allSelected = true;
                }
                notificationCleanSettingActivity.allAppsSwitch.setChecked(allSelected);
                return;
            case 4:
                // 10 is the platform's background priority. It applies to the calling thread and
                // is not restored after the task.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 5:
                StrictModeTask strictModeTask = (StrictModeTask) this.target;
                // With the flag set, any network call on this thread kills the process, and the
                // policy stays on the thread after the task ends.
                if (strictModeTask.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Whatever the task throws, Error included, goes to the error handler instead of
                // escaping the thread.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th) {
                    strictModeTask.errorHandler.onError(th);
                    return;
                }
            case 6:
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
                IBinder iBinder = (IBinder) this.target;
                // All connection state changes happen under the client's lock.
                synchronized (messengerIpcClient) {
                    if (iBinder == null) {
                        messengerIpcClient.failConnection(0, "Null service connection");
                    } else {
                        try {
                            // A RemoteException while wrapping the binder fails the connection and
                            // skips both the state change and the follow-up task.
                            messengerIpcClient.messenger = new AppSingleton(iBinder);
                        } catch (RemoteException e) {
                            messengerIpcClient.failConnection(0, e.getMessage());
                            return;
                        }
                        // The state becomes 2 only once the messenger exists. Further work is then
                        // queued on the parent's executor.
                        messengerIpcClient.state = 2;
                        ((ScheduledExecutorService) messengerIpcClient.parent.executor).execute(new ServiceTask(messengerIpcClient, 0));
                    }
                }
                return;
            case 7:
                MessengerIpcClient messengerIpcClient2 = (MessengerIpcClient) this.payload;
                int i2 = ((IpcRequest) this.target).requestId;
                synchronized (messengerIpcClient2) {
                    // The request may already have been answered. In that case it is gone from the
                    // map and the timeout does nothing.
                    IpcRequest ipcRequest = (IpcRequest) messengerIpcClient2.pendingRequests.get(i2);
                    if (ipcRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + i2);
                        messengerIpcClient2.pendingRequests.remove(i2);
                        ipcRequest.reject(new IpcException("Timed out waiting for response", null));
                        messengerIpcClient2.releaseIfIdle();
                    }
                }
                return;
            case 8:
                FutureCallback futureCallback = (FutureCallback) this.target;
                Future future = (Future) this.payload;
                Object result;
                // ExecutionException is unwrapped so the callback sees the task's own failure.
                // Other runtime exceptions and Errors are passed on unchanged.
                try {
                    result = PrefsHelper.getDone(future);
                } catch (ExecutionException e2) {
                    futureCallback.onFailure(e2.getCause());
                    return;
                } catch (RuntimeException | Error e3) {
                    futureCallback.onFailure(e3);
                    return;
                }
                // onSuccess sits outside the try, so an exception it throws propagates instead of
                // being reported through onFailure.
                futureCallback.onSuccess(result);
                return;
            case 9:
                ((WebView) this.payload).destroy();
                return;
            case 10:
                CounterSnapshot counterSnapshot = (CounterSnapshot) this.payload;
                // Doubles the seen value, so 100 becomes 200. If doubling overflows to a negative,
                // max keeps the old value. Because of the compare-and-set, the write and the log
                // happen only if nothing changed the counter since the snapshot.
                long j = counterSnapshot.value;
                long max = Math.max(2 * j, j);
                ExpandingCounter expandingCounter = counterSnapshot.counter;
                if (expandingCounter.current.compareAndSet(j, max)) {
                    ExpandingCounter.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{expandingCounter.name, Long.valueOf(max)});
                    return;
                }
                return;
            case 11:
                ((EventDispatcher) ((EventSink) this.target)).deliver((Event) this.payload);
                return;
            case 12:
                ((Job) this.payload).getClass();
                ((JobOwner) this.target).getClass();
                throw null;
            case 13:
                ((TaskQueue) this.target).enqueue((QueueEntry) this.payload);
                return;
            case 14:
                ((TaskQueue) this.payload).attach((LockFreeLinkedListNode) this.target);
                return;
            default:
                EventLoopImpl eventLoopImpl = (EventLoopImpl) this.target;
                Runnable runnable = (Runnable) this.payload;
                int ranTasks = 0;
                // runs queued tasks, handing back to the dispatcher after 16 when it asks for it
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable th2) {
                        // A failing task is reported to the root handler, and the loop goes on
                        // with the next one.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    Runnable next = eventLoopImpl.nextTask();
                    if (next == null) {
                        return;
                    }
                    // Stored before a possible re-dispatch, so the re-queued runnable resumes with
                    // the next task instead of rerunning the finished one.
                    this.payload = next;
                    ranTasks++;
                    // The count is never reset within a run, so from the 16th task on the
                    // dispatcher is asked after every task.
                    if (ranTasks < 16 || !eventLoopImpl.dispatcher.isDispatchNeeded(eventLoopImpl)) {
                        runnable = next;
                    } else {
                        eventLoopImpl.dispatcher.dispatch(eventLoopImpl, this);
                        return;
                    }
                }
        }

    }

    public TaskRunnable(Object payload, Object target, int tag) {
        this.tag = tag;
        this.payload = payload;
        this.target = target;
    }
}
