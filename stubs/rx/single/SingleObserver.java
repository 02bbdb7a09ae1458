// Stand-in for RxJava 2's SingleObserver, used only by the rx/* code; compile-only, no job reaches it.
package rx.single;

import rx.disposable.Disposable;

public interface SingleObserver {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
