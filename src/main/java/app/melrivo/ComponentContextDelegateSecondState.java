/*
 * DemoChild variant holding a ComponentContextDelegate in a final field; the class, not the field
 * type, sets it apart from its two siblings.
 */
package app.melrivo;

import app.demo.ComponentContextDelegate;

public final class ComponentContextDelegateSecondState extends DemoChild {
    public final ComponentContextDelegate state;

    public ComponentContextDelegateSecondState(ComponentContextDelegate state) {
        this.state = state;
    }
}
