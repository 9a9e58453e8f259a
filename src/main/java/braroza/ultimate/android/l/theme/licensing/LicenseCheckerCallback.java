package braroza.ultimate.android.l.theme.licensing;

/**
 * Receives the outcome of LicenseChecker.checkAccess. Reasons are ServerPolicy's values.
 */
public interface LicenseCheckerCallback {

    /**
     * Called when the stored answer allows access.
     */
    void allow();

    /**
     * reason is one of ServerPolicy's constants, such as NOT_LICENSED or RETRY.
     */
    void dontAllow(int reason);

    void applicationError(int errorCode);
}
