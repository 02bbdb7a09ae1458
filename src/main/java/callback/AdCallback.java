package callback;

/** The buttons of a ConfirmDialog. */
public interface AdCallback {
    void showPermissionDenied();

    void openAppSettings();
}
