/*
 * Forwards session cookie changes from the SDK to its FlutterChannelHandler, which pushes the new
 * session and user ids to every Flutter plugin bridge.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

final class FlutterSessionListener extends SessionCookieOnChangeListener {
    private FlutterChannelHandler handler;

    public FlutterSessionListener(FlutterChannelHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChange(String sid, String uid) {
        handler.pushSessionCookies(sid, uid);
    }
}
