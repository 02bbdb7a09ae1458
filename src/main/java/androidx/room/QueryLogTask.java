/*
 * A Runnable used around an intercepted query. It requires the database wrapper, the query and its
 * program to be non-null, asks the query for its SQL text, and then calls d.a() on the wrapper.
 * The SQL text is fetched but not passed on, so any effect comes from getSql itself and from
 * d.a().
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class QueryLogTask implements Runnable {
    public final int mode;
    public final QueryInterceptorDatabase interceptor;
    /**
     * The query whose getSql() is called before d.a().
     */
    public final SupportSQLiteQuery d;
    /**
     * Only null-checked. run reads nothing else from it.
     */
    public final QueryInterceptorProgram f;

    public QueryLogTask(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int kind) {
        this.mode = kind;
        this.interceptor = queryInterceptorDatabase;
        this.d = supportSQLiteQuery;
        this.f = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        // Kind 0 breaks out to the second copy and every other kind takes the first. Both do the
        // same work.
        switch (this.mode) {
            default: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
                SupportSQLiteQuery supportSQLiteQuery = this.d;
                QueryInterceptorProgram queryInterceptorProgram = this.f;
                // All three captured values are checked first, so a null one throws before the
                // query is touched.
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(supportSQLiteQuery, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                // The return value is dropped, and d.a() receives no arguments from this task.
                supportSQLiteQuery.getSql();
                queryInterceptorDatabase.d.a();
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
        SupportSQLiteQuery supportSQLiteQuery = this.d;
        QueryInterceptorProgram queryInterceptorProgram = this.f;
        Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
        Intrinsics.checkNotNullParameter(supportSQLiteQuery, "$query");
        Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
        // The query's a() runs before d.a(), in both branches.
        supportSQLiteQuery.getSql();
        // d belongs to the database wrapper, not to this task or to the query.
        queryInterceptorDatabase.d.a();
    }
}
