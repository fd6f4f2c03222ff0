package app.root;

/**
 * Returns the shared RouteSerializer instance.
 */
public final class RouteCompanion {

    public final no.b_2 serializer() {
        return RouteSerializer.INSTANCE;
    }
}
