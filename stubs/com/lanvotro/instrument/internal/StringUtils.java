// Stand-in for the session replay SDK's helpers (see ViewCaptureConfig): only those its drawables and styles call.
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

final class StringUtils {
    /** The top-most layer that is set (the one drawn last), or null for a layer list without one. */
    static Drawable getHighestDrawable(LayerDrawable layers) {
        for (int i = layers.getNumberOfLayers() - 1; i >= 0; i--) {
            Drawable layer = layers.getDrawable(i);
            if (layer != null) {
                return layer;
            }
        }
        return null;
    }

    /** Whether a value read by reflection is a float. */
    static boolean isFloat(Object value) {
        return value instanceof Float;
    }
}
