/*
 * DemoChild variant carrying a DelegatingComponent, fixed at construction.
 */
package app.melrivo;

import app.demo.DelegatingComponent;

public final class DelegatingComponentState extends DemoChild {
    public final DelegatingComponent state;

    public DelegatingComponentState(DelegatingComponent state) {
        this.state = state;
    }
}
