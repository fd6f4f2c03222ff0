package app.queue;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        super(messageFor(errorCode));
        this.errorCode = errorCode;
    }

    // Codes other than 1, 2 and 3 are rejected with a NullPointerException.
    private static String messageFor(int code) {
        // Example: code 2 gives "UNSUPPORTED_TYPE" and 3 gives "UNKNOWN"; any other code leaves
        // message null.
        String message = code != 1 ? code != 2 ? code != 3 ? null : "UNKNOWN" : "UNSUPPORTED_TYPE" : "MAX_DEPTH_REACHED";
        if (message == null) {
            throw null;
        }
        return message;
    }
}
