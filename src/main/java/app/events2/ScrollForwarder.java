/*
 * Holds two captured objects and a variant code and exposes them through several callbacks. It
 * forwards nested-scroll events to one of two list fragments, records dropped-event counts for an
 * uploader, clears a pending request key when a task finishes, and acts as Commons Lang failable
 * predicates, functions and suppliers. The predicate and function methods combine first and second
 * through functional helpers, and the composition methods wrap this instance instead of changing
 * it. Only onScrollChange reads the variant, and each method casts first and second to its own
 * types.
 */
package app.events2;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Task;
import com.jalletia.resi_wallet.ui.main.view.InvoiceListFragment;
import com.jalletia.residential.ui.main.view.NotificationListFragment;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableSupplier;

import functional.BiPredicateOps;
import functional.PredicateOps;
import functional.SessionData;
import functional.TextWatcherUtils;

import messaging.RequestTracker;

/**
 * Callback holder for two captured values; {@code variant} selects which fragment receives scroll events.
 */
public final class ScrollForwarder implements sync.Guard.Section, tasks.TaskContinuation, NestedScrollView.OnScrollChangeListener, FailableBooleanSupplier, FailableSupplier, FailableBiPredicate, FailableFunction, FailableLongPredicate, FailablePredicate {
    /**
     * Read only by onScrollChange: 2 routes to the invoice list, and any other value routes to the
     * notification list.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ScrollForwarder(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final FailablePredicate and(FailablePredicate failablePredicate) {
        return PredicateOps.and(this, failablePredicate);
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        return BiPredicateOps.and(this, failableBiPredicate);
    }

    @Override
    public final FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        return TextWatcherUtils.and(this, failableLongPredicate);
    }

    @Override
    public final FailableFunction andThen(FailableFunction failableFunction) {
        return SessionData.andThen(this, failableFunction);
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        // The two captured functions are joined by SessionData.applyCombined on the input.
        // Throwables from either function can propagate, because the method declares throws
        // Throwable.
        return SessionData.applyCombined((FailableFunction) this.first, (FailableFunction) this.second, value);
    }

    @Override
    public final FailableFunction compose(FailableFunction failableFunction) {
        return SessionData.compose(this, failableFunction);
    }

    @Override
    public final boolean getAsBoolean() {
        // Commons Lang Failable.test evaluates the captured predicate on the captured argument and
        // rethrows checked failures as unchecked exceptions.
        return Failable.test((FailablePredicate) this.first, this.second);
    }

    @Override
    public final Object get() {
        // Failable.apply likewise runs the captured function on the captured argument and returns
        // its result as the supplier's value.
        return Failable.apply((FailableFunction) this.first, this.second);
    }

    @Override
    public final FailablePredicate negate() {
        return PredicateOps.negate(this);
    }

    @Override
    public final FailableBiPredicate negate_5() {
        return BiPredicateOps.negate(this);
    }

    @Override
    public final FailableLongPredicate negate_2() {
        return TextWatcherUtils.negate(this);
    }

    @Override
    public final FailablePredicate or(FailablePredicate failablePredicate) {
        return PredicateOps.or(this, failablePredicate);
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return BiPredicateOps.or(this, failableBiPredicate);
    }

    @Override
    public final FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return TextWatcherUtils.or(this, failableLongPredicate);
    }

    @Override
    public final boolean test(Object left, Object right) throws Throwable {
        return BiPredicateOps.testCombined((FailableBiPredicate) this.first, (FailableBiPredicate) this.second, left, right);
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        Map map = (Map) this.second;
        // The null check on the uploader runs before the loop, so a null uploader fails even when
        // the map is empty. Otherwise an empty map records nothing.
        Objects.requireNonNull(uploader);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each entry records one dropped-event count with the same invalid-payload reason. The
            // Integer value is passed as the count and the String key as the last argument, and a
            // key or value of another type throws ClassCastException.
            uploader.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final boolean test(long value) throws Throwable {
        return TextWatcherUtils.testCombined((FailableLongPredicate) this.first, (FailableLongPredicate) this.second, value);
    }

    @Override
    public final boolean test(Object value) throws Throwable {
        // The Object test uses PredicateOps.testAnd here, while the long and two-argument tests go
        // through testCombined helpers.
        return PredicateOps.testAnd((FailablePredicate) this.first, (FailablePredicate) this.second, value);
    }

    @Override
    public final Object then(Task task) {
        RequestTracker tracker = (RequestTracker) this.first;
        String key = (String) this.second;
        // The removal holds the tracker's monitor, so it is serialized with any other code that
        // synchronizes on the same tracker.
        synchronized (tracker) {
            tracker.pending.remove(key);
        }
        // The incoming task is returned unchanged once the key is removed.
        return task;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.variant) {
            case 2:
                // Both branches hand over the layout manager, the fragment and all four scroll
                // coordinates, so each fragment's static handler receives the same data.
                InvoiceListFragment.onScrollChange((LinearLayoutManager) this.first, (InvoiceListFragment) this.second, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            default:
                NotificationListFragment.onScrollChange((LinearLayoutManager) this.first, (NotificationListFragment) this.second, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
        }
    }
}
