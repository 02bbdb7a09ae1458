/*
 * A Binder stub that delivers calls to one RemoteCallback. attachInterface registers it under
 * DESCRIPTOR, so queryLocalInterface in the same process returns this object directly. Transaction
 * code 1 carries a result code and an optional Bundle for the callback's onResult. Other codes
 * fall back to Binder.onTransact.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements CallbackBinder {
    public final RemoteCallback callback;

    public ServiceStub(RemoteCallback callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() { return this; }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
          return handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // user transaction codes must carry this interface's descriptor
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) data.enforceInterface(DESCRIPTOR);
        // interface descriptor query
        if (code == IBinder.INTERFACE_TRANSACTION) { reply.writeString(DESCRIPTOR); return true; }
        if (code == 1) {
            int resultCode = data.readInt();
            // An int flag comes before the Bundle. Zero means null, and any other value means a
            // Bundle follows in the parcel.
            Bundle resultData = data.readInt() != 0
                ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            notifyCallback(resultCode, resultData);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public final void notifyCallback(int code, Bundle data) {
        RemoteCallback target = callback;
        // onResult runs on whichever thread dispatched the transaction.
        target.onResult(code, data);
    }
}
