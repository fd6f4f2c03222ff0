/*
 * Base for track selectors: holds the owner to notify, a bandwidth-meter holder and a result
 * holder, and requires subclasses to accept new parameters.
 */
package app.trackselection;

import app.ui.attrs.SelectionParameters;

import app.text.tint.TintedTextHolder;

import app.player.TrackSelectorHost;

import app.upstream.BandwidthMeterHolder;

public abstract class BaseTrackSelector {
    public TrackSelectorHost trackSelectorOwner;
    public BandwidthMeterHolder bandwidthMeterHolder;
    public TintedTextHolder trackSelectorResult;

    public abstract void setParameters(SelectionParameters parameters);
}
