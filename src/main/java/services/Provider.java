package services;

/**
 * Hands out an instance of T.
 */
public interface Provider<T> {
    /**
     * One abstract method, so a lambda such as () -> settings can serve as a Provider.
     */
    T get();
}
