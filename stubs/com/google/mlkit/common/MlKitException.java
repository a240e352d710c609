// Stand-in for ML Kit com.google.mlkit.common.MlKitException (mlkit common 18.x).
package com.google.mlkit.common;

public class MlKitException extends Exception {
    /**
     * Holds only two of ML Kit's error-code constants.
     */
    public static final int INVALID_ARGUMENT = 3;
    public static final int UNAVAILABLE = 14;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
