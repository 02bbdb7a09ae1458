package androidx.room;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Runnable that checks a Room statement interceptor for null and calls d.a() on it. Every kind,
 * 0 to 3 and beyond, runs that same two-step body, so the kind never changes what happens.
 */
public final class StatementLogTask implements Runnable {
    public final int mode;
    /**
     * The statement wrapper whose d is called. Tasks of different kinds can share one instance
     * without any difference in effect.
     */
    public final QueryInterceptorStatement interceptor;

    public StatementLogTask(QueryInterceptorStatement queryInterceptorStatement, int kind) {
        this.mode = kind;
        this.interceptor = queryInterceptorStatement;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 and the default all run the same body.
        switch (this.mode) {
            default: {
                QueryInterceptorStatement queryInterceptorStatement = this.interceptor;
                // A null statement throws here before d is read.
                Intrinsics.checkNotNullParameter(queryInterceptorStatement, "this$0");
                queryInterceptorStatement.d.a();
                return;
            }
            // Kinds 1, 2 and 3 each have their own copy of the body, and each returns right after
            // d.a().
            case 3: {
                QueryInterceptorStatement queryInterceptorStatement = this.interceptor;
                Intrinsics.checkNotNullParameter(queryInterceptorStatement, "this$0");
                queryInterceptorStatement.d.a();
                return;
            }
            case 2: {
                QueryInterceptorStatement queryInterceptorStatement = this.interceptor;
                Intrinsics.checkNotNullParameter(queryInterceptorStatement, "this$0");
                queryInterceptorStatement.d.a();
                return;
            }
            case 1: {
                QueryInterceptorStatement queryInterceptorStatement = this.interceptor;
                Intrinsics.checkNotNullParameter(queryInterceptorStatement, "this$0");
                queryInterceptorStatement.d.a();
                return;
            }
            case 0: 
        }
        // Kind 0 breaks out to this copy, which does the same as the others.
        QueryInterceptorStatement queryInterceptorStatement = this.interceptor;
        Intrinsics.checkNotNullParameter(queryInterceptorStatement, "this$0");
        queryInterceptorStatement.d.a();
    }
}
