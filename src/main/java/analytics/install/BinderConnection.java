/*
 * Service connection that hands a bound binder to a waiting thread. The single-count latch is
 * released both on connect and on a null binding, so a waiter wakes either way and sees binder
 * null in the second case.
 */
package analytics.install;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class BinderConnection implements ServiceConnection {
    public IBinder binder;
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onNullBinding(ComponentName componentName) {
        this.latch.countDown();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is written before countDown, so a thread returning from latch.await sees it.
        this.binder = iBinder;
        this.latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
