/*
 * DemoChild variant wrapping a ProvidingComponentContext, set once in the constructor.
 */
package app.melrivo;

import app.demo.ProvidingComponentContext;

public final class ProvidingComponentContextState extends DemoChild {
    public final ProvidingComponentContext state;

    public ProvidingComponentContextState(ProvidingComponentContext state) {
        this.state = state;
    }
}
