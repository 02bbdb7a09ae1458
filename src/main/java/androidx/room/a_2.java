package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 implements Runnable {
    public final int b;
    public final MultiInstanceInvalidationClient c;

    public a_2(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int kind) {
        this.b = kind;
        this.c = multiInstanceInvalidationClient;
    }

    @Override
    public final void run() {
        // Kind 0 breaks out to register with the service below. Any other kind only passes the
        // observer to b.c.
        switch (this.b) {
            default: {
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.c;
                Intrinsics.checkNotNullParameter(multiInstanceInvalidationClient, "this$0");
                InvalidationTracker.Observer observer = multiInstanceInvalidationClient.mObserver;
                if (observer == null) {
                    // The observer must be set before this runs. A missing one throws rather than
                    // passing null on.
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                multiInstanceInvalidationClient.mInvalidationTracker.removeObserver(observer);
                return;
            }
            case 0: 
        }
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.c;
        Intrinsics.checkNotNullParameter(multiInstanceInvalidationClient, "this$0");
        try {
            IMultiInstanceInvalidationService iMultiInstanceInvalidationService = multiInstanceInvalidationClient.mService;
            // With no service bound, nothing is registered and the observer is not added.
            if (iMultiInstanceInvalidationService != null) {
                // The id returned by the service is stored in e before the observer is added to
                // the tracker.
                multiInstanceInvalidationClient.mClientId = iMultiInstanceInvalidationService.registerCallback(multiInstanceInvalidationClient.mCallback, multiInstanceInvalidationClient.mName);
                InvalidationTracker invalidationTracker = multiInstanceInvalidationClient.mInvalidationTracker;
                InvalidationTracker.Observer observer = multiInstanceInvalidationClient.mObserver;
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                invalidationTracker.addObserver(observer);
            }
            return;
        }
        catch (RemoteException remoteException) {
            Log.w((String)"ROOM", (String)"Cannot register multi-instance invalidation callback", (Throwable)remoteException);
            return;
        }
    }
}
