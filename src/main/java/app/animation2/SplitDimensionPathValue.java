/*
 * Animates a point as two separate one-dimensional values, one per axis, and joins their freshly
 * built animations into a single SplitDimensionAnimation.
 */
package app.animation2;

import app.keyframes.KeyframeAnimation;
import app.keyframes.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final ListAnimatableValue horizontal;
    public final ListAnimatableValue vertical;

    public SplitDimensionPathValue(ListAnimatableValue x, ListAnimatableValue y) {
        this.horizontal = x;
        this.vertical = y;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new SplitDimensionAnimation(horizontal.createAnimation(), vertical.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        // There is no combined keyframe list; callers must use createAnimation or the per-axis
        // values instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are; if horizontal is animated, vertical is not queried.
        return horizontal.isStatic() && vertical.isStatic();
    }
}
