package app.util;

/**
 * A mutable slot that a listener can read after the code that created it has filled it.
 */
public final class ValueHolder<T> {
    public T element;
}
