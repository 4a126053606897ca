package app.checks;

/**
 * Provides a pending result of loadable objects.
 *
 * @param <S> the object type
 */
public interface Loader<S extends LoadResult<?>> {

    /**
     * Loads the applicable objects.
     *
     * @return the pending result.
     */
    ResultFuture<S> load();

}
