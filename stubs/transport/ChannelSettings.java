// Stand-in for gRPC OkHttpChannelBuilder, used only by MultiDispatcher; compile-only, no job reaches it.
package transport;

public class ChannelSettings {
    public int negotiationType;
}
