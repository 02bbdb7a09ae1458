/*
 * Runs a fixed call on a QueryInterceptorDatabase: each run checks that the held database is not
 * null and then calls a() on its field d. The int given at construction only chooses a branch of
 * run's switch, and every branch, including the fall-through for 0, makes the same check and call.
 * Nothing is returned and no state is kept between runs.
 */
package androidx.room;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionLogTask implements Runnable {
    /**
     * Read only by the switch in run, and any int is accepted. Values other than 1 and 2 reach the
     * default branch or, for 0, the code after the switch.
     */
    public final int mode;
    /**
     * Final and read again on every run, so every run targets the database given to the
     * constructor.
     */
    public final QueryInterceptorDatabase interceptor;

    public TransactionLogTask(QueryInterceptorDatabase queryInterceptorDatabase, int kind) {
        this.mode = kind;
        this.interceptor = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        // Every kind runs the same body. The kind only separates instances created for different
        // call sites.
        switch (this.mode) {
            default: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
                // Kotlin's parameter check throws when the database is null, so a() is never
                // reached with a null receiver.
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 2: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 1: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                return;
            }
            // Case 0 has no body, so control leaves the switch and runs the check and call that
            // follow it.
            case 0: 
        }
        QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
        // A null database throws here before d is read.
        Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
        queryInterceptorDatabase.d.a();
    }
}
