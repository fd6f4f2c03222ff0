/*
 * Listener interface with one callback that receives a SessionRequest.
 */
package app.session5;

import tealium.SessionRequest;

public interface RemoveListener extends BaseListener {
    void remove(SessionRequest tagEventQueueItem);
}
