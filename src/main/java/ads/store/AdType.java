package ads.store;

/**
 * Enum representing the type of ad networks supported.
 */
public enum AdType {
    /**
     * Names are stored as text, so renaming one makes saved values fail valueOf.
     */
    ADMOB,
    MAX
}
