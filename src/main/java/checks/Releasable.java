package checks;

/**
 * Frees what an object holds once it is no longer used.
 */
public interface Releasable {
    /**
     * o is the object being released; what gets freed is up to the implementation.
     */
    void release(Object o);
}
