/*
 * Mutable holder whose equality, hash and text form all come from its single meltaToList field.
 */
package app.bag;

public final class PointsAcceleratorsState {
    public Object meltaToList;

    public PointsAcceleratorsState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointsAcceleratorsState)) {
            return false;
        }
        PointsAcceleratorsState pointsAcceleratorsState = (PointsAcceleratorsState) obj;
        // meltaToList starts out null and must be set before equals or hashCode is called, because
        // both dereference it directly.
        if (this.meltaToList.equals(pointsAcceleratorsState.meltaToList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.meltaToList.hashCode();
    }

    public final String toString() {
        return "PointsAccelerators(meltaToList=" + this.meltaToList + ")";
    }
}
