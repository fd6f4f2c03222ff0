/*
 * Wraps one ToggleState as the tracker reference.
 */
package app.tracking;

import lifecycle.ToggleState;

public final class TrackerHolder {

    public final ToggleState tracker;

    public TrackerHolder(ToggleState tracker) {
        this.tracker = tracker;
    }
}
