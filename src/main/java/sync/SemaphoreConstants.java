/*
 * Holds NO_OWNER, a named marker meaning that no owner is set.
 */
package sync;

import symbols.NamedMarker;

public abstract class SemaphoreConstants {
    public static final NamedMarker NO_OWNER = new NamedMarker("NO_OWNER", 1);
}
