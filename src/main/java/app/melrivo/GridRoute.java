/*
 * DemoChild variant that holds the ComponentWrapper supplied at construction as content.
 */
package app.melrivo;

import app.demo.ComponentWrapper;

public final class GridRoute extends DemoChild {
    public final ComponentWrapper content;

    public GridRoute(final ComponentWrapper content) {
        this.content = content;
    }
}
