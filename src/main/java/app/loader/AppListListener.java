/*
 * Receives the list of apps that LoadTask built, on the main thread.
 */
package app.loader;

import java.util.List;

public interface AppListListener {
    void onAppsLoaded(List list);
}
