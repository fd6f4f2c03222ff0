/*
 * Immutable path node for a quadratic segment described by two offset pairs relative to the
 * current point. Passing defaults 1 with quadratic true makes isCurve false and isQuadratic true.
 * Equality, hashing and the string form all cover the four offsets in the order dx1, dy1, dx2,
 * dy2.
 */
package graphics.path;

public final class RelativeQuadTo extends PathNode {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
      super(1, false, true);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeQuadTo)) {
         return false;
      } else {
         RelativeQuadTo node = (RelativeQuadTo)other;
         // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f. This keeps
         // equals consistent with the Float.hashCode values used in hashCode.
         if (Float.compare(this.dx1, node.dx1) != 0) {
            return false;
         } else if (Float.compare(this.dy1, node.dy1) != 0) {
            return false;
         } else if (Float.compare(this.dx2, node.dx2) != 0) {
            return false;
         } else {
            return Float.compare(this.dy2, node.dy2) == 0;
         }
      }
   }

   public int hashCode() {
      // Starts from dx1's hash times 31, threads the running value through
      // ComposerHelper.hashFloat with dy1 and then dx2, and finally adds dy2's hash.
      return Float.hashCode(this.dy2) + helpers.ComposerHelper.hashFloat(this.dx2, helpers.ComposerHelper.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
   }

   public String toString() {
      // ComposerHelper.appendClose appends the last value and the closing parenthesis and returns
      // the finished string.
      return helpers.ComposerHelper.appendClose(new StringBuilder( "RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
   }
}
