/*
 * Holds three offload flags that callers set directly, then turns them into OffloadSettings
 * through build(), which rejects any secondary flag set without primary format support. The same
 * flags decide whether a list of deferrable surfaces is force-closed.
 */
package app.core2;

import audio.OffloadSettings;

import camera.DeferrableSurface;

import java.util.ArrayList;

import util.Logger;

public final class OffloadCapabilities {

    public boolean primaryFormatSupported;

    public boolean secondaryOffloadEnabled;

    public boolean secondaryOffloadPending;

    public OffloadSettings build() {
        // Primary false with pending true throws. All three false passes, as does primary true
        // with any secondary values.
        if (!primaryFormatSupported && (secondaryOffloadEnabled || secondaryOffloadPending)) {
            throw new IllegalStateException(
                    "Secondary offload attribute fields are true but primary isFormatSupported is false");
        }

        return new OffloadSettings(this);
    }

    /**
     * True when the primary format is supported and either secondary offload flag is set.
     */
    public boolean isSecondaryOffloadActive() {
        return (secondaryOffloadPending || secondaryOffloadEnabled) && primaryFormatSupported;
    }

    public void closeDeferrableSurfaces(ArrayList deferrableSurfaces) {
        // Surfaces are closed only if at least one flag is set and the list is non-null.
        if (primaryFormatSupported || secondaryOffloadEnabled || secondaryOffloadPending) {
            if (deferrableSurfaces != null) {
                // Every element must be a DeferrableSurface or the loop throws ClassCastException;
                // one log line follows the whole loop.
                for (DeferrableSurface deferrableSurface : (ArrayList<DeferrableSurface>) deferrableSurfaces) {
                    deferrableSurface.close();
                }
                Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
