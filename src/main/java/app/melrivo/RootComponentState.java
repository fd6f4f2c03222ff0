/*
 * DemoChild variant wrapping a RootComponent, set once in the constructor.
 */
package app.melrivo;

import app.demo.RootComponent;

public final class RootComponentState extends DemoChild {
    public final RootComponent state;

    public RootComponentState(RootComponent state) {
        this.state = state;
    }
}
