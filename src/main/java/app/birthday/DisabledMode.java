/*
 * A ButtonState whose isEnabled is always false, exposed through one shared INSTANCE.
 */
package app.birthday;

import buttons.ButtonState;

public final class DisabledMode extends ButtonState {
    /**
     * INSTANCE is the shared value, but equals still accepts any other DisabledMode object.
     */
    public static final DisabledMode INSTANCE = new DisabledMode();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DisabledMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed constant stays consistent with equals, which treats every DisabledMode as
        // equal.
        return -560588875;
    }

    @Override
    public final String toString() {
        return "Disabled";
    }
}
