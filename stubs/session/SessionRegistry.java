// Stand-in for the IAB OMID AdSessionRegistry, used only by MultiDispatcher; compile-only, no job reaches it.
package session;

import java.util.Collection;

public class SessionRegistry {
    public static SessionRegistry instance;
    public Collection sessions;
}
