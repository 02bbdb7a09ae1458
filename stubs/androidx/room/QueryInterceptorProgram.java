// Stand-in for Room 2.3+'s QueryInterceptorProgram (not in the served Room 2.2.5), used only by the androidx/room code; compile-only, no job reaches it.
package androidx.room;

public class QueryInterceptorProgram {
}
