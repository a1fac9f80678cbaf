// Stand-in for the IronSource SDK's error.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    /**
     * Read as a field, where the SDK's class gives it through getErrorCode().
     */
    public final int errorCode;
    public final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
