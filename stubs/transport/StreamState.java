// Stand-in for gRPC OkHttpClientStream's transport state, used only by MultiDispatcher; compile-only, no job reaches it.
package transport;

import io.grpc.Metadata;

public class StreamState {
    public Object lock;

    public static void streamReady(StreamState state, Metadata headers, String path) {
    }
}
