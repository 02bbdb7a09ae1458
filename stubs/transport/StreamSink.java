// Stand-in for gRPC OkHttpClientStream's sink, used only by MultiDispatcher; compile-only, no job reaches it.
package transport;

public class StreamSink {
    public Method method;
    public boolean useGet;
    public StreamState state;

    public static class Method {
        public String fullMethodName;
    }
}
