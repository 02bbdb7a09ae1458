// Stand-in for Firebase components' Event, used only by TaskRunnable's tag 11; compile-only, no job reaches it.
package events;

public class Event {
}
