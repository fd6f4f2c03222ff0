/*
 * DemoChild variant carrying a navigation ComponentDelegate, fixed at construction.
 */
package app.melrivo;

import app.navigation.ComponentDelegate;

public final class ComponentDelegateState extends DemoChild {
    public final ComponentDelegate state;

    public ComponentDelegateState(ComponentDelegate state) {
        this.state = state;
    }
}
