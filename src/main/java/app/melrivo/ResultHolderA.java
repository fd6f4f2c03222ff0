/*
 * Wraps a DemoComponent as a DemoChild, keeping it in a final field.
 */
package app.melrivo;

import components.DemoComponent;

public final class ResultHolderA extends DemoChild {
    public final DemoComponent payload;

    public ResultHolderA(DemoComponent component) {
        this.payload = component;
    }
}
