/*
 * Builds a static lookup table, sized to the AddedState enum, for switch statements on that enum.
 * If a referenced constant is missing at run time, the NoSuchFieldError is swallowed and that slot
 * stays 0.
 */
package app.compose3;

import shop.AddedState;

public abstract class AddedStateSwitchMap {
    public static final int[] $SwitchMap$shop$AddedState;

    static {
        int[] ordinals = new int[AddedState.values().length];
        try {
            AddedState addedState = AddedState.ADDED;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AddedState addedState = AddedState.ADDED;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$shop$AddedState = ordinals;
    }
}
