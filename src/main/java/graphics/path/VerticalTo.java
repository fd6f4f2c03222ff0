/*
 * Immutable path node holding an absolute y target. Defaults 3 clears both flags, so it is neither
 * a curve nor quadratic.
 */
package graphics.path;

public final class VerticalTo extends PathNode {
   public final float y;

   public VerticalTo(float y) {
      super(3, false, false);
      this.y = y;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalTo)) {
         return false;
      } else {
         VerticalTo node = (VerticalTo)other;
         // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, matching
         // Float.hashCode.
         return Float.compare(this.y, node.y) == 0;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.y);
   }

   public String toString() {
      return helpers.ComposerHelper.appendClose(new StringBuilder( "VerticalTo(y="), this.y, ')');
   }
}
