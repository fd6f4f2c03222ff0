/*
 * DemoChild case holding a DelegatingComponent in a final payload field set by the constructor.
 */
package app.melrivo;

import app.demo.DelegatingComponent;

public final class ResultHolderD extends DemoChild {
    public final DelegatingComponent payload;

    public ResultHolderD(DelegatingComponent delegatingComponent) {
        this.payload = delegatingComponent;
    }
}
