/*
 * Packs one long and three untyped object slots into a callback whose meaning depends on the
 * constructor used: an uploader back-off step run through execute, an analytics log call run
 * through handle, or a completion forwarded from onComplete to c_2.e. Each method casts the slots
 * to the types its matching constructor stored. Calling a method on an instance built by another
 * constructor therefore throws ClassCastException.
 */
package app.events2;

import com.google.android.gms.tasks.Task;

import runtime.EventContext;

public final class DeferredAction implements sync.Guard.Section, deferred.DeferredValue.Handler, tasks.CompletionListener {
    public final long longValue;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(EventUploader uploader, Iterable iterable, EventContext eventContext, long delay) {
        this.first = uploader;
        this.second = iterable;
        this.third = eventContext;
        this.longValue = delay;
    }

    public DeferredAction(String firstText, String secondText, long number, logging.LogPayload logPayload) {
        this.first = firstText;
        this.second = secondText;
        this.longValue = number;
        this.third = logPayload;
    }

    public DeferredAction(com.google.firebase.database.connection.c_2 connection, long number, Task task, Task otherTask) {
        this.first = connection;
        this.longValue = number;
        this.second = task;
        this.third = otherTask;
    }

    @Override
    public final void onComplete(Object result) {
        com.google.firebase.database.connection.c_2.e((com.google.firebase.database.connection.c_2) this.first, this.longValue, (Task) this.second, (Task) this.third, (Void) result);
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        Iterable iterable = (Iterable) this.second;
        EventContext eventContext = (EventContext) this.third;
        long delay = this.longValue;
        // The failure is recorded for the batch before the next call time is moved forward. With a
        // clock reading of 1000 and a delay of 500, the next call time stored for the context is
        // 1500.
        uploader.eventStore.recordFailure(iterable);
        uploader.eventStore.recordNextCallTime(eventContext, uploader.clock.now() + delay);
        return null;
    }

    @Override
    public final void handle(deferred.ValueProvider provider) {
        String firstText = (String) this.first;
        String secondText = (String) this.second;
        long number = this.longValue;
        logging.LogPayload logPayload = (logging.LogPayload) this.third;
        ((analytics.EventLogger) provider.get()).log(firstText, secondText, number, logPayload);
    }
}
