package api;

/**
 * A failed feed request: wraps the Volley error, or the parse error of a bad body.
 */
public final class ApiException extends Exception {
    /**
     * The cause is kept, so printStackTrace also shows the underlying error.
     */
    public ApiException(Throwable cause) {
        super(cause);
    }
}
