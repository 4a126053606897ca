package app.checks;

/**
 * The result a Loader's pending load ends with, holding objects of type T.
 *
 * @param <T> the object type
 */
public interface LoadResult<T> {
}
