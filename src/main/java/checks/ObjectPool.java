package checks;

/**
 * A pool that keeps up to maxSize released objects for reuse.
 */
public final class ObjectPool {
    public final int maxSize;

    /**
     * maxSize is stored without any range check.
     */
    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
