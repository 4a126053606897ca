package checks;

import java.util.concurrent.Executor;

/**
 * Hands each task to another executor; when that executor throws instead of taking the task (e.g.
 * it rejects it), the exception goes to the reporter rather than to the caller.
 */
public final class ExceptionReportingExecutor implements Executor {
    private final Executor delegate;
    private final ErrorReporter reporter;

    public ExceptionReportingExecutor(Executor delegate, ErrorReporter reporter) {
        this.delegate = delegate;
        this.reporter = reporter;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RuntimeException e) {
            reporter.reportError(e);
        }
    }
}
