// Stand-in for GMS cloudmessaging's MessengerCompat, made by ParcelableCreator; compile-only, no job reaches it.
package messaging;

import android.os.IBinder;

public class BinderHolder {
    public BinderHolder(IBinder binder) {
    }
}
