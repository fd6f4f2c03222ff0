/*
 * Returns the single shared PointsHistoryRequestBodySerializer instance for
 * PointsHistoryRequestBody.
 */
package app.points2;

import kotlinx.serialization.KSerializer;

public final class PointsHistoryRequestBodyCompanion {
    public final KSerializer serializer() {
        return PointsHistoryRequestBodySerializer.INSTANCE;
    }
}
