// Stand-in for Guava's FutureCallback, used only by TaskRunnable's tag 8 fragment; compile-only, no job reaches it.
package futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
