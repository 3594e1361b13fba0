/*
 * Bundles two captured objects and a variant code behind many callback interfaces, and each
 * callback method reads the two objects as whatever types that interface needs. The Failable
 * predicate, consumer and operator methods combine first and second through helper classes in the
 * functional package. The and, or, negate, andThen and compose methods wrap this instance with
 * another through those same helpers. Other methods check the event database for stored events,
 * load events for an uploader, re-dispatch an intent after a task, or pass a value provider
 * onward. Only handle reads the variant, and a cast throws ClassCastException when the captured
 * objects don't match the method called.
 */
package app.events2;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

import persistence.EventDatabase;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailablePredicate;

import functional.BiConsumerOps;
import functional.ConsumerOps;
import functional.DoubleConsumerOps;
import functional.DoublePredicateOps;
import functional.ItemAdapter;
import functional.PredicateOps;
import functional.Unit;
import functional.MobileAccessConfig;
import functional.IntUnaryOps;

import components.ComponentRegistry;

/**
 * Callback holder for two captured values; {@code variant} selects the branch taken by {@link #handle}.
 */
public final class MultiStepAdapter implements sync.Guard.Section, EventDatabase.DbFunction, deferred.DeferredValue.Handler, tasks.TaskContinuation, FailableBooleanSupplier, FailableBiConsumer, FailableConsumer, FailableDoubleConsumer, FailableDoublePredicate, FailableDoubleUnaryOperator, FailableIntPredicate, FailableIntUnaryOperator, FailableLongUnaryOperator, FailablePredicate {
    public final Object second;
    public final Object first;
    /**
     * Read only by handle, where 2 runs two handlers and any other value submits background work.
     */
    public final int variant;

    public MultiStepAdapter(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final FailablePredicate and(FailablePredicate failablePredicate) {
        // Composition methods return a new combined object built around this instance, whose final
        // fields never change. Evaluation happens later, when the result is tested or applied.
        return PredicateOps.and(this, failablePredicate);
    }

    @Override
    public final FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        return MobileAccessConfig.and(this, failableIntPredicate);
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicateOps.and(this, failableDoublePredicate);
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        return BiConsumerOps.andThen(this, failableBiConsumer);
    }

    @Override
    public final FailableConsumer andThen(FailableConsumer failableConsumer) {
        return ConsumerOps.andThen(this, failableConsumer);
    }

    @Override
    public final FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        return DoubleConsumerOps.andThen(this, failableDoubleConsumer);
    }

    @Override
    public final FailableIntUnaryOperator andThen(FailableIntUnaryOperator failableIntUnaryOperator) {
        return IntUnaryOps.andThen(this, failableIntUnaryOperator);
    }

    @Override
    public final FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        return ItemAdapter.andThen(this, failableLongUnaryOperator);
    }

    @Override
    public final FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return Unit.andThen(this, failableDoubleUnaryOperator);
    }

    @Override
    public final double applyAsDouble(double value) throws Throwable {
        // The two captured operators are combined by Unit.applyCombined on the given value. Any
        // Throwable they raise can reach the caller, because the method declares throws Throwable.
        return Unit.applyCombined((FailableDoubleUnaryOperator) this.first, (FailableDoubleUnaryOperator) this.second, value);
    }

    @Override
    public final int applyAsInt(int value) throws Throwable {
        // Int and long application mirror the double case, each pairing the two captured operators
        // through its own helper's applyCombined.
        return IntUnaryOps.applyCombined((FailableIntUnaryOperator) this.first, (FailableIntUnaryOperator) this.second, value);
    }

    @Override
    public final long applyAsLong(long value) throws Throwable {
        return ItemAdapter.applyCombined((FailableLongUnaryOperator) this.first, (FailableLongUnaryOperator) this.second, value);
    }

    @Override
    public final FailablePredicate negate() {
        // Negation wraps this instance rather than flipping any state, so the original adapter
        // keeps its behavior.
        return PredicateOps.negate(this);
    }

    @Override
    public final FailableIntPredicate negate_4() {
        return MobileAccessConfig.negate(this);
    }

    @Override
    public final FailableDoublePredicate negate_3() {
        return DoublePredicateOps.negate(this);
    }

    @Override
    public final FailablePredicate or(FailablePredicate failablePredicate) {
        return PredicateOps.or(this, failablePredicate);
    }

    @Override
    public final FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        return MobileAccessConfig.or(this, failableIntPredicate);
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicateOps.or(this, failableDoublePredicate);
    }

    @Override
    public final void accept(Object left, Object right) throws Throwable {
        // Both captured consumers receive the same pair of arguments, and BiConsumerOps.acceptBoth
        // decides how they are combined.
        BiConsumerOps.acceptBoth((FailableBiConsumer) this.first, (FailableBiConsumer) this.second, left, right);
    }

    @Override
    public final void accept(Object value) throws Throwable {
        ConsumerOps.acceptBoth((FailableConsumer) this.first, (FailableConsumer) this.second, value);
    }

    @Override
    public final void accept(double value) throws Throwable {
        DoubleConsumerOps.acceptBoth((FailableDoubleConsumer) this.first, (FailableDoubleConsumer) this.second, value);
    }

    @Override
    public final Object execute() {
        // Runs as a sync.Guard.Section: the stored events for the captured context are read from
        // the uploader's event store and returned as the section's result.
        EventUploader uploader = (EventUploader) this.first;
        runtime.EventContext eventContext = (runtime.EventContext) this.second;
        return uploader.eventStore.loadEvents(eventContext);
    }

    @Override
    public final Object apply(Object input) {
        EventDatabase eventDatabase = (EventDatabase) this.first;
        runtime.EventContext eventContext = (runtime.EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) input;
        format.DataFormat defaultFormat = EventDatabase.DEFAULT_FORMAT;
        // When getContextId yields null, the method returns Boolean.FALSE without touching the
        // events table.
        Long contextId = eventDatabase.getContextId(database, eventContext);
        // LIMIT 1 caps the query at one row, so it only tells whether any event carries the
        // context id. Turning the cursor into a Boolean is left to EventDatabase.withCursor with
        // d_2.X.
        return contextId == null ? Boolean.FALSE
                : (Boolean) EventDatabase.withCursor(eventDatabase.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                com.assaabloy.mobilekeys.api.ble.d_2.X);
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        Object lock = messaging.IntentDispatcher.LOCK;
        // A 402 result is retried through the dispatcher
        if (platform.SdkVersion.isAtLeastRequired() && ((Integer) task.getResult()).intValue() == 402) {
            // Reached only after the SDK check passes, because && short-circuits before
            // task.getResult is read. The replacement task comes from dispatching the same context
            // and intent again, continued with h on the direct executor using a_2.a0.
            return messaging.IntentDispatcher.dispatch(context, intent).h(messaging.TaskExecutors.DIRECT, com.assaabloy.mobilekeys.api.hce.a_2.a0);
        }
        // When either check fails, the incoming task is returned unchanged.
        return task;
    }

    @Override
    public final boolean test(Object value) throws Throwable {
        // The Object test delegates to PredicateOps.testOr with both captured predicates, whereas
        // the int and double tests use testCombined helpers.
        return PredicateOps.testOr((FailablePredicate) this.first, (FailablePredicate) this.second, value);
    }

    @Override
    public final boolean test(int value) throws Throwable {
        return MobileAccessConfig.testCombined((FailableIntPredicate) this.first, (FailableIntPredicate) this.second, value);
    }

    @Override
    public final boolean test(double value) throws Throwable {
        return DoublePredicateOps.testCombined((FailableDoublePredicate) this.first, (FailableDoublePredicate) this.second, value);
    }

    @Override
    public final FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        return ItemAdapter.compose(this, failableLongUnaryOperator);
    }

    @Override
    public final FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return Unit.compose(this, failableDoubleUnaryOperator);
    }

    @Override
    public final FailableIntUnaryOperator compose(FailableIntUnaryOperator failableIntUnaryOperator) {
        return IntUnaryOps.compose(this, failableIntUnaryOperator);
    }

    @Override
    public final boolean getAsBoolean() {
        // Commons Lang Functions.test evaluates the captured predicate on the captured argument
        // and rethrows checked exceptions as unchecked, so getAsBoolean needs no throws clause.
        return Functions.test((Functions.FailablePredicate) this.first, this.second);
    }

    @Override
    public final void handle(deferred.ValueProvider provider) {
        // The variant code chooses between passing the provider to two handlers and scheduling
        // background work. Any value other than 2 takes the default branch.
        switch (this.variant) {
            case 2: {
                deferred.DeferredValue.Handler handler = (deferred.DeferredValue.Handler) this.first;
                deferred.DeferredValue.Handler otherHandler = (deferred.DeferredValue.Handler) this.second;
                com.assaabloy.mobilekeys.api.ble.d_2 keyDefault = keys.KeyDefaults.DEFAULT;
                // The handlers run in order, first before second, with the same provider. If the
                // first throws, the second never runs.
                handler.handle(provider);
                otherHandler.handle(provider);
                return;
            }
            default:
                // The default branch treats first as an ExecutorService and second as a registry
                // listener, and passes both with the provider to BackgroundTasks.submit.
                background.BackgroundTasks.submit((ExecutorService) this.first, (ComponentRegistry.Listener) this.second, provider);
                return;
        }
    }
}
