/*
 * Listener interface with one callback that receives a SessionRequest.
 */
package app.session5;

import tealium.SessionRequest;

public interface DispatchListener extends BaseListener {
    void dispatch(SessionRequest tagEventQueueItem);
}
