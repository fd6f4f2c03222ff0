/*
 * A Function0 that returns the display density of the wrapped context's resources, boxed as an
 * Object and read afresh on each invoke.
 */
package app.component.base;

import android.content.ContextWrapper;

import kotlin.jvm.functions.Function0;

public final class DisplayDensity implements Function0 {
    public final int variant;
    public final ContextWrapper context;

    public DisplayDensity(ContextWrapper context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Every variant value takes the same path and returns the same density.
        switch (variant) {
            case 0:
                return context.getResources().getDisplayMetrics().density;
            default:
                return context.getResources().getDisplayMetrics().density;
        }
    }
}
