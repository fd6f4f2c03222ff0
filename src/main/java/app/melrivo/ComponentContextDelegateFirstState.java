/*
 * DemoChild variant holding a ComponentContextDelegate; the reference is stored once and never
 * replaced.
 */
package app.melrivo;

import app.demo.ComponentContextDelegate;

public final class ComponentContextDelegateFirstState extends DemoChild {
    public final ComponentContextDelegate state;

    public ComponentContextDelegateFirstState(ComponentContextDelegate state) {
        this.state = state;
    }
}
