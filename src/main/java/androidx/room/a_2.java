package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import s6.ContextChecks;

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
                ContextChecks.checkNotNullParam(multiInstanceInvalidationClient, "this$0");
                InvalidationTracker.Observer observer = multiInstanceInvalidationClient.f;
                if (observer == null) {
                    // The observer must be set before this runs. A missing one throws rather than
                    // passing null on.
                    ContextChecks.throwUninitialized("observer");
                    throw null;
                }
                multiInstanceInvalidationClient.b.c(observer);
                return;
            }
            case 0: 
        }
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.c;
        ContextChecks.checkNotNullParam(multiInstanceInvalidationClient, "this$0");
        try {
            IMultiInstanceInvalidationService iMultiInstanceInvalidationService = multiInstanceInvalidationClient.g;
            // With no service bound, nothing is registered and the observer is not added.
            if (iMultiInstanceInvalidationService != null) {
                // The id returned by the service is stored in e before the observer is added to
                // the tracker.
                multiInstanceInvalidationClient.e = iMultiInstanceInvalidationService.H(multiInstanceInvalidationClient.h, multiInstanceInvalidationClient.a);
                InvalidationTracker invalidationTracker = multiInstanceInvalidationClient.b;
                InvalidationTracker.Observer observer = multiInstanceInvalidationClient.f;
                if (observer == null) {
                    ContextChecks.throwUninitialized("observer");
                    throw null;
                }
                invalidationTracker.a(observer);
            }
            return;
        }
        catch (RemoteException remoteException) {
            Log.w((String)"ROOM", (String)"Cannot register multi-instance invalidation callback", (Throwable)remoteException);
            return;
        }
    }
}
