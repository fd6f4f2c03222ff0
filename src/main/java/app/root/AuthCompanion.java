package app.root;

/**
 * Returns the shared PointsHistorySerializer instance.
 */
public final class AuthCompanion {

    public final no.b_2 serializer() {
        return PointsHistorySerializer.INSTANCE;
    }
}
