/*
 * Returns the shared PointsHistorySerializer instance, with no per-call state.
 */
package app.root;

public final class AuthCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return PointsHistorySerializer.INSTANCE;
    }
}
