/*
 * Holds a WidgetComponent as a DemoChild in a field fixed at construction.
 */
package app.melrivo;

import widgets.WidgetComponent;

public final class ResultHolderB extends DemoChild {
    public final WidgetComponent payload;

    public ResultHolderB(WidgetComponent component) {
        this.payload = component;
    }
}
