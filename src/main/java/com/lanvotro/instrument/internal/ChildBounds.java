package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Computes bounds from a related view's extent and the grid spec.
 */
public final class ChildBounds extends BaseBounds {

    public ChildBounds(View view, GridSpec spec) {
        View child = StringUtils.getChildView(view);
        if (child != null && spec.count > 0) {
            // Each extent is the child size plus its offset, for example 100 plus 8 gives 108.
            int childTop = child.getHeight() + StringUtils.getVerticalOffset(child);
            height = childTop;
            int childLeft = child.getWidth() + StringUtils.getHorizontalOffset(child);
            width = childLeft;
            // The count minus one is the number of gaps after the first item; only the axis set by
            // vertical is widened.
            GridExtent extent = new GridExtent(childLeft, childTop, spec.count - 1, spec.spacing, spec.vertical);
            if (spec.vertical) {
                childTop = extent.getExtent();
                height = childTop;
            } else {
                childLeft = extent.getExtent();
                width = childLeft;
            }
        }
    }
}
