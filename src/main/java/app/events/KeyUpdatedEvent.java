/*
 * Reports a KEY_UPDATED statistics event, adding no fields or overrides to the base event.
 */
package app.events;

import com.hid.origo.statistics.BaseStatisticsEvent;
import com.hid.origo.statistics.StatisticsEvent;

public final class KeyUpdatedEvent extends BaseStatisticsEvent {
    public KeyUpdatedEvent() {
        super(StatisticsEvent.EventType.KEY_UPDATED);
    }
}
