// Stand-in for a gRPC OkHttp channel's default-port provider, used only by MultiDispatcher; compile-only, no job reaches it.
package channel;

public interface PortProvider {
    int getPort();
}
