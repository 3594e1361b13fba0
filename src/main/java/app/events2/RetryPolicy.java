/*
 * Reports an EventContext with a count, optionally with an extra boolean flag.
 */
package app.events2;

import runtime.EventContext;

public interface RetryPolicy {
    void notifyState(EventContext state, int count);

    void notifyStateWithFlag(EventContext state, int count, boolean flag);
}
