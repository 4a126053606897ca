package checks;

/**
 * Logs an error with a message, optionally with a value that goes with it.
 */
public interface ErrorLogger {
    void logError(Throwable t, String message);

    /**
     * This behaves like logError, with a float logged alongside the error.
     */
    void logErrorWithValue(Throwable t, String message, float value);
}
