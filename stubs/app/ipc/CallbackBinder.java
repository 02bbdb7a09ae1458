// Stand-in for core's IResultReceiver binder interface, used by the ResultReceiver code; compile-only, no job reaches it.
package app.ipc;

import android.os.IInterface;

public interface CallbackBinder extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
