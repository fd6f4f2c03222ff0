/*
 * Wraps a ComponentContextDelegate as a DemoChild, exposing it through the final route field.
 */
package app.melrivo;

import app.demo.ComponentContextDelegate;

public final class ConfigRoute extends DemoChild {
    public final ComponentContextDelegate route;

    public ConfigRoute(ComponentContextDelegate componentContextDelegate) {
        this.route = componentContextDelegate;
    }
}
