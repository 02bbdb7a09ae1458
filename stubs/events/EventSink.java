// Stand-in for Firebase components' EventHandler, used only by TaskRunnable's tag 11; compile-only, no job reaches it.
package events;

public interface EventSink {
}
