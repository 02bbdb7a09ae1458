package app.calbefen.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import events.EventFilter;
import scheduling.JobRetryScheduler;
import scheduling.RetryScheduler;
import scheduling.TaskHolder;
import store.EventRepository;
import store.EventStore;
import sync.CriticalSectionGuard;
import sync.SyncException;
import timing.Clock;
import transport.DeliveryContext;
import transport.DeliveryContextImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Two unrelated jobs, chosen by constructor: mode 0 shows interim duplicate groups, mode 1 runs
 * one delivery attempt for a persisted event.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object data;
    public final Object extra;
    public final int index;
    public final Object owner;
    public final int mode;

    public MultiTaskRunnable(CalbeFenActivity activity, HashMap<String, List<ImageItem>> dupGroups, int[] hashedCount, int totalImages) {
        this.mode = 0;
        this.owner = activity;
        this.data = dupGroups;
        this.extra = hashedCount;
        this.index = totalImages;
    }

    public MultiTaskRunnable(TaskHolder holder, DeliveryContext persistedEvent, int index, Runnable runnable) {
        this.mode = 1;
        this.owner = holder;
        this.data = persistedEvent;
        this.index = index;
        this.extra = runnable;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                
                // Runs through runOnUiThread; replaces the activity's groups with those holding
                // two or more images.
                CalbeFenActivity activity = (CalbeFenActivity) owner;
                Map<String, List<ImageItem>> dupGroups = (Map<String, List<ImageItem>>) data;
                int[] hashedCount = (int[]) extra;
                int totalImages = index;
                activity.dupGroups.clear();
                for (java.util.List<ImageItem> group : dupGroups.values()) {
                    if (group.size() > 1) {
                        activity.dupGroups.add(new ImageGroup(group));
                    }
                }
                activity.adapter.notifyDataSetChanged();
                // The count is read now, not at flush time, so more than one flush can see the
                // final value and schedule ScanTask mode 3.
                if (hashedCount[0] == totalImages) {
                    new Handler().postDelayed(new ScanTask(activity, 3), 1000L);
                }
                
            }   break;
            default: {
                
                TaskHolder holder = (TaskHolder) owner;
                DeliveryContextImpl context = (DeliveryContextImpl) data;
                Runnable callback = (Runnable) extra;
                int attemptNumber = index;
                RetryScheduler scheduler = holder.scheduler;
                CriticalSectionGuard guard = holder.guard;
                // A SyncException reschedules the next attempt outside any transaction; any other
                // throwable propagates after the callback runs.
                try {
                    try {
                        EventRepository repository = holder.eventRepository;
                        // Fails before the critical section is entered if the repository is null.
                        Objects.requireNonNull(repository);
                        androidx.core.view.inputmethod.b_2 cleanup = new androidx.core.view.inputmethod.b_2(repository, 13);
                        EventStore eventStore = (EventStore) guard;
                        // The b_2 task runs inside the store's critical section before
                        // connectivity is checked.
                        eventStore.runCriticalSection(cleanup);
                        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) holder.context.getSystemService("connectivity")).getActiveNetworkInfo();
                        // With no active network or no connection, no delivery is attempted.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            // offline: reschedule the next attempt inside a database transaction
                            EventStore store = eventStore;
                            SQLiteDatabase database = store.getDatabase();
                            EventFilter lockFailure = new EventFilter(5);
                            Clock clock = (Clock) store.clock;
                            long currentTimeMillis = clock.getTime();
                            // retry a locked database until the lock timeout runs out
                            while (true) {
                                try {
                                    // The loop ends as soon as a transaction has begun.
                                    database.beginTransaction();
                                    break;
                                } catch (SQLiteDatabaseLockedException throwable) {
                                    if (clock.getTime() >= store.config.lockTimeoutMs + currentTimeMillis) {
                                        // Once lockTimeoutMs has passed since the first attempt,
                                        // the lock error goes to lockFailure.apply instead of
                                        // another retry.
                                        lockFailure.apply(throwable);
                                        break;
                                    } else {
                                        // With 50 ms between attempts, a 1000 ms timeout allows
                                        // about 20 tries.
                                        SystemClock.sleep(50L);
                                    }
                                }
                            }
                            try {
                                ((JobRetryScheduler) scheduler).schedule(context, attemptNumber + 1, false);
                                // The schedule commits only if it returned normally; otherwise
                                // endTransaction rolls it back.
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                        } else {
                            // Delivery uses the current attempt number; only rescheduling adds
                            // one.
                            holder.deliver(context, attemptNumber);
                        }
                    } catch (SyncException e) {
                        ((JobRetryScheduler) scheduler).schedule(context, attemptNumber + 1, false);
                    }
                } catch (Throwable th) {
                    // The callback runs exactly once on every exit path: here before rethrowing,
                    // or below after normal completion.
                    callback.run();
                    throw th;
                }
                callback.run();
                
            }   break;
        }
    }
}
