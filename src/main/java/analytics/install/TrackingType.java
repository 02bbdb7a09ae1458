/*
 * Two tracking kinds, each carrying a string equal to its constant name, which toString returns.
 */
package analytics.install;

public enum TrackingType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");
    
    public final String value;

    private TrackingType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
