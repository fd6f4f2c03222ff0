/*
 * DemoChild variant wrapping a SwitchingComponentContext, set once in the constructor.
 */
package app.melrivo;

import app.demo.SwitchingComponentContext;

public final class SwitchingComponentContextState extends DemoChild {
    public final SwitchingComponentContext state;

    public SwitchingComponentContextState(SwitchingComponentContext state) {
        this.state = state;
    }
}
