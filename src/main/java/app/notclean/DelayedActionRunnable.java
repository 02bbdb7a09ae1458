/*
 * Carries one int argument to a deferred action chosen by kind, ready to be posted to a handler.
 * Kind 0 advances the guide screen's item animation and kind 1 scrolls a picker's calendar list.
 * Kinds 2 to 4 pass arg as a request count to different message readers. Each branch casts target,
 * so target must have the type its kind expects.
 */
package app.notclean;

import android.view.View;

import app.rpc.MessageReader;
import app.rpc.ReaderListener;
import app.rpc.StreamHandle;
import app.transport.ReaderPair;

import com.galnonex.brzyeec.notclean.act.NotificationCleanGuildActivity;
import com.google.android.material.datepicker.PickerCalendar;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public DelayedActionRunnable(int arg, int kind, Object owner) {
        this.kind = kind;
        this.target = owner;
        this.arg = arg;
    }

    // The kind selects which target type is handled and what is done with arg.
    @Override
    public final void run() {
        int mode = this.kind;
        Object target = this.target;
        switch (mode) {
            case 0:
                GuildPulseAnimListener listener = (GuildPulseAnimListener) target;
                NotificationCleanGuildActivity notificationCleanGuildActivity = listener.activity;
                // Skipped once the activity is finishing, because the delayed post can run after
                // the activity starts closing.
                if (!notificationCleanGuildActivity.isFinishing()) {
                    View viewToAnimate;
                    // arg 1 animates the second item and any other value animates the third. For
                    // example, GuildPulseAnimListener posts count+1, so counts 0 and 1 arrive here
                    // as 1 and 2.
                    if (arg == 1) {
                        viewToAnimate = notificationCleanGuildActivity.item2View;
                    } else {
                        viewToAnimate = notificationCleanGuildActivity.item3View;
                    }
                    notificationCleanGuildActivity.animateItem(viewToAnimate, arg);
                    return;
                }
                return;
            case 1:
                ((PickerCalendar) target).recyclerView.smoothScrollToPosition(this.arg);
                return;
            case 2:
                ReaderPair readers = (ReaderPair) target;
                // A closed reader is skipped. If request throws, the listener is told about the
                // error first and only then is the reader closed.
                if (!((MessageReader) readers.reader).isClosed()) {
                    try {
                        ((MessageReader) ((ReaderPair) target).reader).request(this.arg);
                    } catch (Throwable error) {
                        ((ReaderListener) readers.listener).onReadFailed(error);
                        ((MessageReader) readers.reader).close();
                    }
                }
                return;
            case 3:
                ((ReaderListener) target).delegate.request(this.arg);
                return;
            default:
                ((StreamHandle) target).source.requestMessages(this.arg);
                return;
        }
    }
}
