/*
 * Returns the shared RouteSerializer instance and builds nothing per call.
 */
package app.root;

public final class RouteCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return RouteSerializer.INSTANCE;
    }
}
