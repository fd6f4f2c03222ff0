/*
 * Immutable path node for a reflective quadratic segment given by one offset pair relative to the
 * current point. Passing defaults 1 with quadratic true makes isCurve false and isQuadratic true.
 */
package graphics.path;

public final class RelativeReflectiveQuadTo extends PathNode {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuadTo(float dx, float dy) {
      super(1, false, true);
      this.dx = dx;
      this.dy = dy;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeReflectiveQuadTo)) {
         return false;
      } else {
         RelativeReflectiveQuadTo node = (RelativeReflectiveQuadTo)other;
         // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching the hashes.
         if (Float.compare(this.dx, node.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, node.dy) == 0;
         }
      }
   }

   public int hashCode() {
      // Example: dx and dy both 0.0f give 0. A -0.0f component has a different bit pattern, so it
      // hashes differently, just as equals tells the two apart.
      return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
   }

   public String toString() {
      return helpers.ComposerHelper.appendClose(new StringBuilder( "RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
   }
}
