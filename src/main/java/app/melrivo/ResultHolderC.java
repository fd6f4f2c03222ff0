/*
 * Carries a ModeSwitchHolder as a DemoChild, in a payload that is set once.
 */
package app.melrivo;

import app.mixed.ModeSwitchHolder;

public final class ResultHolderC extends DemoChild {
    public final ModeSwitchHolder payload;

    public ResultHolderC(ModeSwitchHolder modeSwitchHolder) {
        this.payload = modeSwitchHolder;
    }
}
