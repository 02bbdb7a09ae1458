// Stand-in for GMS cloudmessaging's MessengerWrapper, used only by TaskRunnable's tag 6; compile-only, no job reaches it.
package remote;

import android.os.IBinder;
import android.os.RemoteException;

public class AppSingleton {
    public AppSingleton(IBinder binder) throws RemoteException {
    }
}
