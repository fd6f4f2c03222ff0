package animation;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The easing shared by the form field's label, padding and margin animations. */
public final class Animations {
    private Animations() {
    }

    public static final TimeInterpolator INTERPOLATOR = new FastOutSlowInInterpolator();
}
