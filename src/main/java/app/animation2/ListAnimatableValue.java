/*
 * Wraps a keyframe value and builds a new FloatKeyframeAnimation over it on each call; the value
 * must be a List or the cast fails.
 */
package app.animation2;

import app.ui.attrs.Headers2;

import app.keyframes.FloatKeyframeAnimation;

import java.util.List;

public final class ListAnimatableValue extends Headers2 {
    public ListAnimatableValue(Object obj, int key) {
        super(obj, key);
    }

    @Override
    public final FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation((List) this.value);
    }
}
