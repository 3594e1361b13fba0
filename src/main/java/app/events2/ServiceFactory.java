/*
 * Provides new EventUploader instances, resolving seven injected providers and two fixed time
 * sources on each get call.
 */
package app.events2;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<timing.TimeSource> clockProvider;
    public final javax.inject.Provider<persistence.MetricsStore> configProvider;
    public final javax.inject.Provider<Executor> executorProvider;
    public final javax.inject.Provider<backend.BackendLookup> dbHelperProvider;
    public final javax.inject.Provider<sync.Guard> storeProvider;
    public final javax.inject.Provider<timing.TimeSource> idProvider;
    public final javax.inject.Provider<persistence.EventRepository> settingsProvider;
    public final javax.inject.Provider<RetryPolicy> workerProvider;

    /**
     * The parameter order differs from both the field order and the EventUploader argument order,
     * so providers must be wired by position with care.
     */
    public ServiceFactory(Provider contextProvider, Provider dbHelperProvider, Provider settingsProvider, Provider workerProvider, Provider executorProvider, Provider storeProvider, Provider configProvider) {
        timing.SystemTimeFactory systemTime = timing.SystemTimeFactory.Holder.INSTANCE;
        timing.MonotonicTimeFactory monotonicTime = timing.MonotonicTimeFactory.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.dbHelperProvider = dbHelperProvider;
        this.settingsProvider = settingsProvider;
        this.workerProvider = workerProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        // The clock and id providers are not injected. They are bound to the system-time and
        // monotonic-time holder singletons, and get passes the system one before the monotonic
        // one.
        clockProvider = systemTime;
        idProvider = monotonicTime;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call constructs a separate uploader from whatever each
        // provider returns at that moment.
        return new EventUploader(contextProvider.get(), dbHelperProvider.get(), settingsProvider.get(), workerProvider.get(), executorProvider.get(), storeProvider.get(), clockProvider.get(), idProvider.get(), configProvider.get());
    }
}
