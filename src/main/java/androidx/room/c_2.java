package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements Runnable {
    public final int b;
    public final QueryInterceptorDatabase c;
    public final SupportSQLiteQuery d;
    public final QueryInterceptorProgram f;

    public c_2(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int kind) {
        this.b = kind;
        this.c = queryInterceptorDatabase;
        this.d = supportSQLiteQuery;
        this.f = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        // Kind 0 breaks out to the second copy and every other kind takes the first. Both do the
        // same work.
        switch (this.b) {
            default: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.c;
                SupportSQLiteQuery supportSQLiteQuery = this.d;
                QueryInterceptorProgram queryInterceptorProgram = this.f;
                // All three captured values are checked first, so a null one throws before the
                // query is touched.
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(supportSQLiteQuery, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                supportSQLiteQuery.getSql();
                queryInterceptorDatabase.d.a();
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase queryInterceptorDatabase = this.c;
        SupportSQLiteQuery supportSQLiteQuery = this.d;
        QueryInterceptorProgram queryInterceptorProgram = this.f;
        Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
        Intrinsics.checkNotNullParameter(supportSQLiteQuery, "$query");
        Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
        // The query's a() runs before d.a(), in both branches.
        supportSQLiteQuery.getSql();
        queryInterceptorDatabase.d.a();
    }
}
