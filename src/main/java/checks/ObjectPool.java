package checks;

/**
 * Keeps up to maxSize released objects for reuse; acquire hands the last one back, or null when
 * the pool is empty.
 */
public final class ObjectPool {
    private final Object[] pool;
    private int size;

    public ObjectPool(int maxSize) {
        pool = new Object[maxSize];
    }

    public synchronized Object acquire() {
        if (size == 0) {
            return null;
        }
        Object o = pool[--size];
        pool[size] = null;
        return o;
    }

    /** Returns false, keeping nothing, when the pool is full. */
    public synchronized boolean release(Object o) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = o;
        return true;
    }
}
