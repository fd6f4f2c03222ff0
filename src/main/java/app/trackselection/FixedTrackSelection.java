/*
 * A track selection that never changes: the first listed track is always reported as selected, the
 * update hook does nothing, and the reason is 0 with no data.
 */
package app.trackselection;

import app.ui.attrs.TrackGroup;

import app.chunk.ChunkIterator;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] chunkIterators) {
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return firstTrack;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    private final int firstTrack;

    public FixedTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
        // tracks must hold at least one index; an empty array throws here.
        this.firstTrack = tracks[0];
    }
}
