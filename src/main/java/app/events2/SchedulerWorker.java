/*
 * Immutable holder for the executor, event repository, retry policy and guard that it receives
 * through constructor injection; it has no behavior of its own.
 */
package app.events2;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class SchedulerWorker {
    public final Executor executor;
    public final persistence.EventRepository settings;
    public final RetryPolicy retryPolicy;
    public final sync.Guard store;

    @Inject
    public SchedulerWorker(Executor executor, persistence.EventRepository settings, RetryPolicy retryPolicy, sync.Guard store) {
        this.executor = executor;
        this.settings = settings;
        this.retryPolicy = retryPolicy;
        this.store = store;
    }
}
