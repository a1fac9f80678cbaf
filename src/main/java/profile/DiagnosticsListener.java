package profile;

/**
 * Hears the diagnostics of a profile install.
 */
public interface DiagnosticsListener {
    void logCompressedDiagnostic();

    /**
     * exception may be null; the tests pass null alongside a success code.
     */
    void logResultCode(int resultCode, Object exception);
}
