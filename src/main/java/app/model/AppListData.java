/*
 * One field, so Gson writes it as {"list": [...]}.
 */
package app.model;

import java.util.List;

/** Gson holder of the package names chosen in the notification cleaner's settings. */
public final class AppListData {
    public List<String> list;

    /**
     * Stores the given raw list as it is.
     */
    public AppListData(List list) {
        this.list = list;
    }
}
