package androidx.room;

import kotlin.jvm.internal.Intrinsics;

public final class d implements Runnable {
    public final int b;
    public final QueryInterceptorDatabase c;
    public final String d;

    public d(QueryInterceptorDatabase queryInterceptorDatabase, String sql, int kind) {
        this.b = kind;
        this.c = queryInterceptorDatabase;
        this.d = sql;
    }

    @Override
    public final void run() {
        // Both branches run the same body. The string is checked for null, then only d.a() is
        // called.
        switch (this.b) {
            default: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.c;
                String sql = this.d;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase queryInterceptorDatabase = this.c;
        String query = this.d;
        Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        queryInterceptorDatabase.d.a();
    }
}
