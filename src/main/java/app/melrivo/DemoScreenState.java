/*
 * DemoChild variant carrying a DemoScreen, fixed at construction.
 */
package app.melrivo;

public final class DemoScreenState extends DemoChild {
    public final DemoScreen state;

    public DemoScreenState(DemoScreen state) {
        this.state = state;
    }
}
