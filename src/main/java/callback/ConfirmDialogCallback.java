/*
 * Two callbacks with no arguments or results, one for each dialog button.
 */
package callback;

/** The buttons of a ConfirmDialog. */
public interface ConfirmDialogCallback {
    void showPermissionDenied();

    void openAppSettings();
}
