/*
 * DemoChild variant holding a ComponentContextDelegate as its content, assigned once at
 * construction.
 */
package app.melrivo;

import app.demo.ComponentContextDelegate;

public final class DialogRoute extends DemoChild {
    public final ComponentContextDelegate content;

    public DialogRoute(final ComponentContextDelegate content) {
        this.content = content;
    }
}
