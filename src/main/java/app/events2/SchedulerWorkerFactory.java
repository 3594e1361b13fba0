/*
 * Provider that assembles a SchedulerWorker from four injected providers each time it is asked.
 */
package app.events2;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SchedulerWorkerFactory implements Provider {
    public final javax.inject.Provider<sync.Guard> storeProvider;
    public final javax.inject.Provider<Executor> executorProvider;
    public final javax.inject.Provider<persistence.EventRepository> settingsProvider;
    public final javax.inject.Provider<RetryPolicy> retryPolicyProvider;

    public SchedulerWorkerFactory(javax.inject.Provider<Executor> executorProvider, javax.inject.Provider<persistence.EventRepository> settingsProvider, javax.inject.Provider<RetryPolicy> retryPolicyProvider, javax.inject.Provider<sync.Guard> storeProvider) {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again and builds a new worker. The arguments follow the
        // constructor's order (executor, settings, retry policy, guard) rather than the order in
        // which the fields are declared.
        return new SchedulerWorker(executorProvider.get(), settingsProvider.get(), retryPolicyProvider.get(), storeProvider.get());
    }
}
