package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Creates BaseBounds subclasses based on the spec type.
 */
public final class BoundsFactory {

    /**
     * Only GridSpec gets grid-based bounds; any other spec, including null, falls back to the
     * view's own bounds.
     */
    public static BaseBounds create(View view, LayoutSpec spec) {
        if (spec instanceof GridSpec) {
            return new ChildBounds(view, (GridSpec) spec);
        }
        return new ViewBounds(view);
    }
}
