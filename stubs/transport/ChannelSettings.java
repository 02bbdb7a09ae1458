// Stand-in for gRPC OkHttpChannelBuilder, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package transport;

public class ChannelSettings {
    public int negotiationType;
}
