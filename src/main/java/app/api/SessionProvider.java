package app.api;

import app.media2.ChannelState;

/**
 * Supplies the channel state that callers use as the session configuration.
 */
public interface SessionProvider {
    ChannelState getSessionConfig();
}
