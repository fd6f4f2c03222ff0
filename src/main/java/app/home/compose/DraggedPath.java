/*
 * Value holder for a graphics path whose width is always 160, since the constructor takes no
 * width. Equality and hashing combine the path with that width, so in practice two instances are
 * equal when their paths are equal.
 */
package app.home.compose;

/**
 * Pairs a path with a fixed width of 160.
 */
public final class DraggedPath {
    public final androidx.compose.ui.graphics.AndroidPath path;
    public final float width;

    public DraggedPath(androidx.compose.ui.graphics.AndroidPath path) {
        this.path = path;
        this.width = 160.0f;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DraggedPath)) return false;
        DraggedPath that = (DraggedPath) other;
        if (!this.path.equals(that.path)) return false;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike ==.
        return Float.compare(this.width, that.width) == 0;
    }

    @Override
    public int hashCode() {
        int result = this.path.hashCode();
        result = result * 31 + Float.hashCode(this.width);
        return result;
    }

    @Override
    public String toString() {
        return "DraggedPath(path=" + this.path + ", width=" + this.width + ")";
    }
}
