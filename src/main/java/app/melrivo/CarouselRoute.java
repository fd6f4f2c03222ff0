/*
 * DemoRoute variant whose only payload is the RootComponent given at construction.
 */
package app.melrivo;

import app.demo.RootComponent;

public final class CarouselRoute extends DemoRoute {
    public final RootComponent content;

    public CarouselRoute(final RootComponent content) {
        this.content = content;
    }
}
