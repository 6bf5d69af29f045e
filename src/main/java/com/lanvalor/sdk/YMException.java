/*
 * Unchecked exception that carries an ErrorCode. The ErrorCode constructor takes its message from
 * messageFor. The String and Throwable constructors leave the code at INTERNAL_ERROR.
 */
package com.lanvalor.sdk;

public class YMException extends RuntimeException {
    public enum ErrorCode {
        NETWORK_ERROR,
        INVALID_REQUEST,
        INTERNAL_ERROR
    }

    /**
     * Default used by the String and Throwable constructors.
     */
    private ErrorCode code = ErrorCode.INTERNAL_ERROR;

    public YMException(ErrorCode code) {
        // this(...) must come first, so the code is assigned afterwards; new
        // YMException(NETWORK_ERROR) ends with message "A network error occurred" and code
        // NETWORK_ERROR.
        this(messageFor(code));

        this.code = code;
    }

    public YMException(String message) {
        super(message);
    }

    public YMException(Throwable cause) {
        super(cause);
    }

    public ErrorCode getErrorCode() {
        return code;
    }

    private static String messageFor(ErrorCode code) {
        String message;
        switch (code) {
            case NETWORK_ERROR:
                message = "A network error occurred";
                break;
            case INVALID_REQUEST:
                message = "Ad request was invalid";
                break;
            case INTERNAL_ERROR:
                message = "An internal error occurred";
                break;
            // Not reached by the three current constants; it covers a constant added without a
            // case.
            default:
                message = "An undefined error occurred";
                break;
        }

        return message;
    }
}
