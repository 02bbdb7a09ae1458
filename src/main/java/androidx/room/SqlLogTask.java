/*
 * A Runnable that checks that a Room interceptor and an SQL string are non-null, then calls the
 * interceptor's d.a(). The kind only selects between two copies of that work.
 */
package androidx.room;

import kotlin.jvm.internal.Intrinsics;

public final class SqlLogTask implements Runnable {
    public final int mode;
    public final QueryInterceptorDatabase interceptor;
    /**
     * Only null-checked and passed nowhere else, so an empty string is accepted.
     */
    public final String sql;

    public SqlLogTask(QueryInterceptorDatabase queryInterceptorDatabase, String sql, int kind) {
        this.mode = kind;
        this.interceptor = queryInterceptorDatabase;
        this.sql = sql;
    }

    @Override
    public final void run() {
        // Both branches run the same body. The string is checked for null, then only d.a() is
        // called.
        switch (this.mode) {
            default: {
                QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
                String sql = this.sql;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                queryInterceptorDatabase.d.a();
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase queryInterceptorDatabase = this.interceptor;
        String query = this.sql;
        Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
        // The two copies check under different names, "$sql" and "$query", which changes only the
        // name in the failure message.
        Intrinsics.checkNotNullParameter(query, "$query");
        queryInterceptorDatabase.d.a();
    }
}
