/*
 * Holds a ComponentWrapper as a DemoChild; the theme field is fixed at construction.
 */
package app.melrivo;

import app.demo.ComponentWrapper;

public final class ThemeRoute extends DemoChild {
    public final ComponentWrapper theme;

    public ThemeRoute(ComponentWrapper componentWrapper) {
        this.theme = componentWrapper;
    }
}
