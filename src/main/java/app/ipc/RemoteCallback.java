/*
 * A Parcelable callback that travels as a binder. Reading gives the in-process CallbackBinder, a
 * CallbackProxy around a remote binder, or null when none was written. Writing creates a
 * ServiceStub for this object once, under its lock, so incoming calls reach onResult.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelableCreator;

public class RemoteCallback implements Parcelable {

    public static final Creator<RemoteCallback> CREATOR = new ParcelableCreator(9);

    /**
     * This is null when the parcel carried no binder. The next writeToParcel then installs a
     * ServiceStub.
     */
    public CallbackBinder service;

    public RemoteCallback(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        CallbackBinder callbackBinder;
        if (binder == null) {
            callbackBinder = null;
        } else {
            // use the local object when in the same process, otherwise wrap the remote binder
            IInterface local = binder.queryLocalInterface(CallbackBinder.DESCRIPTOR);
            if (local != null && local instanceof CallbackBinder) {
                callbackBinder = (CallbackBinder) local;
            } else {
                CallbackProxy proxy = new CallbackProxy();
                proxy.remote = binder;
                callbackBinder = proxy;
            }
        }
        this.service = callbackBinder;
    }

    /**
     * Empty here, so delivered results only have an effect in a subclass that overrides it.
     */
    public void onResult(int resultCode, Bundle data) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock makes concurrent writes share one ServiceStub instead of each creating its own.
        synchronized (this) {
            if (this.service == null) {
                this.service = new ServiceStub(this);
            }
            parcel.writeStrongBinder(this.service.asBinder());
        }
    }
}
