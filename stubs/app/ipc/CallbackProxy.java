// Stand-in for core's IResultReceiver.Stub.Proxy, used by the ResultReceiver code; compile-only, no job reaches it.
package app.ipc;

import android.os.IBinder;

public class CallbackProxy implements CallbackBinder {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
