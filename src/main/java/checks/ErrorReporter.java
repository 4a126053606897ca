package checks;

/**
 * Receives an error that could not be thrown to the code that caused it.
 */
public interface ErrorReporter {
    /**
     * This is called in place of a throw, so anything it throws reaches the reporting code.
     */
    void reportError(Throwable error);
}
