/*
 * Hands an error to the current thread's uncaught-exception handler after printing its stack
 * trace, replacing null with a NullPointerException first.
 */
package errors;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public final class ErrorReporter {
    public static void onError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean isKnownType = false;
            // Only these six types pass through unchanged; anything else, e.g. an IOException, is
            // wrapped in UndeliverableException.
            if (!(t instanceof OnErrorNotImplementedException) && !(t instanceof MissingBackpressureException) && !(t instanceof IllegalStateException) && !(t instanceof NullPointerException) && !(t instanceof IllegalArgumentException) && !(t instanceof CompositeException)) {
                isKnownType = false;
            } else {
                isKnownType = true;
            }

            if (!isKnownType) {
                t = new UndeliverableException(t);
            }
        }

        t.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // Java returns the thread's group as handler when none was set, so the error still reaches
        // a handler in that case.
        handler.uncaughtException(thread, t);
    }
}
