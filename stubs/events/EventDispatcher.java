// Stand-in for Firebase components' EventBus delivery, used only by TaskRunnable's tag 11; compile-only, no job reaches it.
package events;

public class EventDispatcher {
    public void deliver(Event event) {
    }
}
