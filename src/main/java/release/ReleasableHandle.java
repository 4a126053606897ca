package release;

/**
 * A handle on something held open; close frees it.
 */
public interface ReleasableHandle {
    /**
     * Frees whatever the handle holds open.
     */
    void close();
}
