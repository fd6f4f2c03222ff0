/*
 * Serializable request body carrying limit and skip paging values, with equality and hashing over
 * both fields and its serializer reached through the static Companion.
 */
package app.points2;

import app.functions.NumberFormatter;

import kotlinx.serialization.Serializable;

@Serializable
public final class PointsHistoryRequestBody {
    public static final PointsHistoryRequestBodyCompanion Companion = new PointsHistoryRequestBodyCompanion();
    public int limit;
    public int skip;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointsHistoryRequestBody)) {
            return false;
        }
        PointsHistoryRequestBody pointsHistoryRequestBody = (PointsHistoryRequestBody) obj;
        return this.limit == pointsHistoryRequestBody.limit && this.skip == pointsHistoryRequestBody.skip;
    }

    @Override
    public final int hashCode() {
        // limit times 31 plus skip: limit 20 and skip 40 give 620 + 40 = 660.
        return Integer.hashCode(this.skip) + ((Integer.hashCode(this.limit)) * 31);
    }

    @Override
    public final String toString() {
        // The text up to "skip=" is built here and passed, with skip and the closing parenthesis,
        // to NumberFormatter.o.
        return NumberFormatter.o(new StringBuilder("PointsHistoryRequestBody(limit=").append(this.limit).append(", skip="), this.skip, ")");
    }
}
