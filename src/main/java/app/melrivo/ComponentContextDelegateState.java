/*
 * DemoChild variant that only carries a ComponentContextDelegate in a final field.
 */
package app.melrivo;

import app.demo.ComponentContextDelegate;

public final class ComponentContextDelegateState extends DemoChild {
    public final ComponentContextDelegate state;

    public ComponentContextDelegateState(ComponentContextDelegate state) {
        this.state = state;
    }
}
