/*
 * Authentication exception that carries an optional ErrorType and an optional replacement message.
 * Both are set only through protected setters, so a plain AuthError reports a null type and its
 * constructor description.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

public class AuthError extends Exception {

    protected ErrorType mErrorType;
    private String mMessage;

    public AuthError(String description) {
        super(description);
    }

    public enum ErrorType {
        IDENTITY_NOT_FOUND,
        IDENTITY_TAKEN,
        IDENTITY_NOT_ACTIVATED,
        INVALID_CHALLENGE,
        INVALID_ACTIVATION_CODE,
        UNKNOWN
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    protected void setErrorType(ErrorType errorType) {
        mErrorType = errorType;
    }

    protected void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        // A message set through setMessage overrides the description passed to the constructor.
        if (mMessage != null) {
            return mMessage;
        } else {
            return super.getMessage();
        }
    }
}
