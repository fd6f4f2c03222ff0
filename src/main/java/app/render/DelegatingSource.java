/*
 * Adapts a Source2 to the TimedSource interface by forwarding timestamp and state reads to the
 * wrapped source, while always reporting zero flags.
 */
package app.render;

import capture.TimedSource;

import pipeline.SourceState;
import pipeline.Source2;

public final class DelegatingSource implements TimedSource {
    public final Source2 source;

    public DelegatingSource(Source2 source) {
        this.source = source;
    }

    @Override
    public final long getTimestamp() {
        return this.source.getTimestamp();
    }

    @Override
    public final SourceState getState() {
        return this.source.getState();
    }

    @Override
    public final int getFlags() {
        return 0;
    }
}
