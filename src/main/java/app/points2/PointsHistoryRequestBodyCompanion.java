package app.points2;

import no.KSerializer;

public final class PointsHistoryRequestBodyCompanion {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return PointsHistoryRequestBodySerializer.INSTANCE;
    }
}
