/*
 * A table indexed by Lifecycle.Event ordinal that holds 1 for ON_RESUME, 2 for ON_PAUSE and 0 for
 * any other event. Each NoSuchFieldError catch lets it build even if that constant is missing at
 * run time.
 */
package app.ui3;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapper {
    // Maps lifecycle events to switch case indices.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] order = new int[Lifecycle.Event.values().length];
        try {
            order[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            order[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = order;
    }
}
