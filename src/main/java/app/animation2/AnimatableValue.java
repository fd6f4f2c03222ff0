/*
 * Common contract for values that can build a keyframe animation.
 */
package app.animation2;

import java.util.List;

public interface AnimatableValue {
    List getKeyframes();
    app.keyframes.KeyframeAnimation createAnimation();
    boolean isStatic();
}
