/*
 * Pairs the values needed to cancel one notification.
 */
package app.task;

/** A notification to cancel: the listener service and the notification key. */
public final class NotificationCancel {
    /**
     * Both fields are typed as Object, so readers must cast them.
     */
    public final Object service;
    public final Object key;

    public NotificationCancel(Object service, Object key) {
        this.service = service;
        this.key = key;
    }
}
