// Stand-in for gRPC's request headers, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package rpc;

public class CallHeaders {
}
