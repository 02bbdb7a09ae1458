/*
 * Subscribes its source with a wrapper chosen by kind: kinds 0 and 1 use a SingleForwarder in mode
 * 1 or 2, and any other kind uses a ResumeNextObserver whose fallback function is the stored
 * value.
 */
package rx.single.ops;

import rx.internal.single.SingleForwarder;
import rx.single.SingleObserver;
import rx.single.SingleSource;
import io.reactivex.functions.Function;

public final class SwitchingSingle extends SingleSource {
    public final int kind;
    public final SingleSource source;
    public final Object value;

    public SwitchingSingle(SingleSource source, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        int i = this.kind;
        SingleSource singleSource = this.source;
        switch (i) {
            case 0:
                singleSource.subscribe(new SingleForwarder(this, singleObserver, 1));
                return;
            case 1:
                singleSource.subscribe(new SingleForwarder(this, singleObserver, 2));
                return;
            default:
                // value must be a Function on this path, or the cast throws.
                singleSource.subscribe(new ResumeNextObserver(singleObserver, (Function) this.value));
                return;
        }
    }
}
