/*
 * The three outcomes of a service operation: success, service missing, or an error from the
 * service.
 */
package analytics.install;

public enum InstallResult {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR
}
