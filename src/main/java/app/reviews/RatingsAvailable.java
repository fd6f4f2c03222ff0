/*
 * Wraps a successful ratings result; equality, hashing and the value exposed through Success all
 * come from the one ratings list.
 */
package app.reviews;

import dispatch.CameraUtils;

import java.util.ArrayList;
import java.util.List;

import outcome.Success;

public final class RatingsAvailable extends RatingsResponse implements Success {
    public final ArrayList ratings;

    public RatingsAvailable(ArrayList ratings) {
        this.ratings = ratings;
    }

    @Override
    public List<?> getValue() {
        return ratings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RatingsAvailable)) return false;
        RatingsAvailable that = (RatingsAvailable) other;
        if (!this.ratings.equals(that.ratings)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so the hash is just the list's own hash.
        return this.ratings.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Available(ratings=");
        return CameraUtils.appendList(sb, this.ratings, ")");
    }
}
