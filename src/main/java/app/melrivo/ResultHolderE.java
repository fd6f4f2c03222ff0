/*
 * Wraps a ComponentDelegate as a DemoChild; the payload field is final.
 */
package app.melrivo;

import app.navigation.ComponentDelegate;

public final class ResultHolderE extends DemoChild {
    public final ComponentDelegate payload;

    public ResultHolderE(ComponentDelegate componentDelegate) {
        this.payload = componentDelegate;
    }
}
