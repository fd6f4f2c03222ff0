/*
 * An event filter that accepts every raw batch event, whatever its type. It only hands the type to
 * r_2.x, with the label "eventType", before returning true.
 */
package app.events4;

import storage2.EventFilter;
import storage2.RawBatchEvent;

import com.squareup.picasso.r_2;

public final class EventTypeFilter implements EventFilter {
    @Override // storage2.EventFilter
    public final boolean acceptEvent(RawBatchEvent eventToProcess, int eventType) {
        r_2.x(eventType, "eventType");
        return true;
    }
}
