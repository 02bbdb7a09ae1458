package androidx.room;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements Runnable {
    public final int b;
    public final QueryInterceptorDatabase c;

    public b_2(QueryInterceptorDatabase queryInterceptorDatabase, int kind) {
        this.b = kind;
        this.c = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        // Every kind runs the same body. The kind only separates instances created for different
        // call sites.
        switch (this.b) {
            default: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.c;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 2: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.c;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 1: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.c;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase queryInterceptorDatabase = this.c;
        // A null database throws here before d is read.
        Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
        queryInterceptorDatabase.d.a();
    }
}
