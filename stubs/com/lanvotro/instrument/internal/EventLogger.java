// Stand-in for the session replay SDK's event sender (see ViewCaptureConfig): the replay server can't be had, so an
// event (its id, its value and its flags) goes to the platform log.
package com.lanvotro.instrument.internal;

import android.util.Log;

public final class EventLogger {
    public static void log(int eventId, String value, Object flags) {
        Log.i("SessionReplay", "event " + eventId + " " + value + (flags == null ? "" : " " + flags));
    }
}
