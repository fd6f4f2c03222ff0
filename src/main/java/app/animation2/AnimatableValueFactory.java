/*
 * Holds a keyframe list and turns it into an animation whose type is set by the priority code
 * fixed at construction. The list goes to Headers2 with key 6 and is read back from the inherited
 * value field, so each createAnimation call builds a new animation over the same list.
 */
package app.animation2;

import app.ui.attrs.Headers2;

import app.keyframes.KeyframeAnimation;
import app.keyframes.NumberKeyframeAnimation;
import app.keyframes.ShapeKeyframeAnimation;
import app.keyframes.VectorKeyframeAnimation;

import java.util.List;

public final class AnimatableValueFactory extends Headers2 {
    public final int priority;
    
    public AnimatableValueFactory(List list, int p) {
        super(list, 6);
        this.priority = p;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // Example: priority 4 gives a vector animation with second argument 2; any code outside
        // 0–5, such as 9, falls to the number animation with 2.
        switch (this.priority) {
            case 1:
                return new VectorKeyframeAnimation((List) this.value, 0);
            case 2:
                return new NumberKeyframeAnimation((List) this.value, 1);
            case 3:
                return new VectorKeyframeAnimation((List) this.value, 1);
            case 4:
                return new VectorKeyframeAnimation((List) this.value, 2);
            case 5:
                return new ShapeKeyframeAnimation((List) this.value);
            case 0:
                return new NumberKeyframeAnimation((List) this.value, 0);
            default:
                return new NumberKeyframeAnimation((List) this.value, 2);
        }
    }
}
