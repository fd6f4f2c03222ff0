/*
 * Contract for a selection of tracks within one track group, covering lifecycle calls, index and
 * format lookups, exclusion checks, and a per-position update of the selected track and queue size
 * during chunked loading.
 */
package app.trackselection;

import app.ui.attrs.TrackFormat;
import app.ui.attrs.TrackGroup;

import app.chunk.ChunkIterator;
import app.chunk.MediaChunk;

import java.util.List;

public interface ExoTrackSelection {
    void disable();

    void enable();

    /**
     * No-op by default, so implementers override it only when they need to react.
     */
    default void onDisabled() {}

    void onPlaybackStateChanged(boolean playing);

    void setPlaybackSpeed(float speed);

    default void onDiscontinuity() {}

    TrackGroup getTrackGroup();

    int length();

    TrackFormat getFormat(int index);

    int getIndexInTrackGroup(int index);

    int indexOf(TrackFormat format);

    int getSelectedIndexInTrackGroup();

    int getSelectedIndex();

    TrackFormat getSelectedFormat();

    int getSelectionReason();

    Object getSelectionData();

    boolean isBlacklisted(int index, long timeUs);

    boolean isTrackExcluded(int idx, long blacklistDurationMs);

    /**
     * By default a loading chunk is never cancelled; implementations may override this.
     */
    default boolean shouldCancelChunkLoad(long playbackPositionUs, MediaChunk loadingChunk, List queue) {
        return false;
    }

    int evaluateQueueSize(long playbackPositionUs, List queue);

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] chunkIterators);

    int getRank(int trackIndex);
}
