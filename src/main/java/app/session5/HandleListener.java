/*
 * Listener interface with one callback that receives a remote command response event.
 */
package app.session5;

import remote.ResponseEvent;

public interface HandleListener extends BaseListener {
    void handle(ResponseEvent remoteCommandResponseEvent);
}
