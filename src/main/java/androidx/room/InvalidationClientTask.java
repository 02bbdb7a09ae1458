/*
 * Runs one of two steps for a multi-instance invalidation client. Kind 0 registers the client's
 * callback with the bound service, then adds its observer to the local tracker. Any other kind
 * removes that observer. Both steps require the observer to be set and throw otherwise. A
 * RemoteException during registration is logged and swallowed, leaving the observer off the
 * tracker.
 */
package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidationClientTask implements Runnable {
    public final int mode;
    /**
     * The client whose fields mService, mCallback, mName, mObserver and mClientId are read or
     * written in place by run.
     */
    public final MultiInstanceInvalidationClient client;

    public InvalidationClientTask(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int kind) {
        this.mode = kind;
        this.client = multiInstanceInvalidationClient;
    }

    @Override
    public final void run() {
        // Kind 0 breaks out to register with the service below. Any other kind only removes the
        // observer from the tracker.
        switch (this.mode) {
            default: {
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.client;
                // Throws on a null client before its observer is read.
                Intrinsics.checkNotNullParameter(multiInstanceInvalidationClient, "this$0");
                InvalidationTracker.Observer observer = multiInstanceInvalidationClient.mObserver;
                if (observer == null) {
                    // The observer must be set before this runs. A missing one throws rather than
                    // passing null on.
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                // Removal needs no service, so this branch runs the same whether or not a service
                // is bound.
                multiInstanceInvalidationClient.mInvalidationTracker.removeObserver(observer);
                return;
            }
            case 0: 
        }
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.client;
        Intrinsics.checkNotNullParameter(multiInstanceInvalidationClient, "this$0");
        try {
            IMultiInstanceInvalidationService iMultiInstanceInvalidationService = multiInstanceInvalidationClient.mService;
            // With no service bound, nothing is registered and the observer is not added.
            if (iMultiInstanceInvalidationService != null) {
                // The id returned by the service is stored in mClientId before the observer is added to
                // the tracker.
                multiInstanceInvalidationClient.mClientId = iMultiInstanceInvalidationService.registerCallback(multiInstanceInvalidationClient.mCallback, multiInstanceInvalidationClient.mName);
                InvalidationTracker invalidationTracker = multiInstanceInvalidationClient.mInvalidationTracker;
                InvalidationTracker.Observer observer = multiInstanceInvalidationClient.mObserver;
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                // Added only after registerCallback returns, so a RemoteException from it skips
                // this step.
                invalidationTracker.addObserver(observer);
            }
            return;
        }
        catch (RemoteException remoteException) {
            // The task ends quietly after logging. Because the assignment never ran, mClientId
            // keeps its earlier value.
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", remoteException);
            return;
        }
    }
}
