package app.checks;

/**
 * A result that is still pending, as a Loader returns it.
 *
 * @param <S> the result type
 */
public interface ResultFuture<S> {
}
