/*
 * Session whose close sends a signal by offering Unit on a channel made at construction. It also
 * keeps the FlowHost it was created for.
 */
package app.compose.runtime;

import app.support.ChannelFactory;

import kotlinx.coroutines.channels.Channel;

import kotlin.Unit;

import menu.MenuSession;

public final class ChannelCloser implements MenuSession {
    public final FlowHost host;
    public final Channel channel;

    public ChannelCloser(FlowHost host) {
        this.host = host;
        this.channel = ChannelFactory.create(0, 7, null);
    }

    @Override
    public void close() {
        kotlin.Unit value = Unit.INSTANCE;
        this.channel.offer(value);
    }
}
