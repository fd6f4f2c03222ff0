/*
 * Bundles per-renderer configurations and track selections, indexed in parallel, with the track
 * groups and an info object; a renderer with a null configuration counts as disabled.
 */
package app.trackselection;

import app.ui.attrs.TrackGroupSet;

import app.player.RendererConfiguration;

import app.tasks.Checks;

import app.text.tint.TintedTextHolder;

import java.util.Objects;

public final class TrackSelectorResult {

    public final TrackGroupSet trackGroups;
    public final RendererConfiguration[] rendererConfigs;
    public final ExoTrackSelection[] selections;
    public final TintedTextHolder info;
    public final int rendererCount;

    public TrackSelectorResult(RendererConfiguration[] rendererConfigs,
                               ExoTrackSelection[] selections,
                               TrackGroupSet trackGroups,
                               TintedTextHolder info) {
        // The two arrays must match in length so each renderer index reads one config and one
        // selection.
        Checks.checkArgument(rendererConfigs.length == selections.length);
        this.rendererConfigs = rendererConfigs;
        // Cloning copies the array, so later writes to the caller's array don't alter this result;
        // the selection objects themselves are shared.
        this.selections = (ExoTrackSelection[]) selections.clone();
        this.trackGroups = trackGroups;
        this.info = info;
        this.rendererCount = rendererConfigs.length;
    }

    /**
     * A null other is never equivalent; both results need arrays long enough for rendererIndex.
     */
    public final boolean isEquivalentForRenderer(TrackSelectorResult other, int rendererIndex) {
        if (other == null) {
            return false;
        }
        return Objects.equals(rendererConfigs[rendererIndex], other.rendererConfigs[rendererIndex])
                && Objects.equals(selections[rendererIndex], other.selections[rendererIndex]);
    }

    public final boolean isRendererEnabled(int rendererIndex) {
        return rendererConfigs[rendererIndex] != null;
    }
}
