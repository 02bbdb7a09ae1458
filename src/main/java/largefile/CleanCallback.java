package largefile;

/**
 * Marks the screen that receives the category adapter's selection changes.
 */
public interface CleanCallback {
}
