/*
 * DemoRoute variant carrying a UiHelpers instance as its fixed content.
 */
package app.melrivo;

public final class SheetRoute extends DemoRoute {
    public final UiHelpers content;

    public SheetRoute(final UiHelpers content) {
        this.content = content;
    }
}
