/*
 * Immutable path node holding one vertical offset relative to the current point. Defaults 3 clears
 * both flags, so it is neither a curve nor quadratic.
 */
package graphics.path;

public final class RelativeVerticalTo extends PathNode {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3, false, false);
      this.dy = dy;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeVerticalTo)) {
         return false;
      } else {
         RelativeVerticalTo node = (RelativeVerticalTo)other;
         // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
         return Float.compare(this.dy, node.dy) == 0;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.dy);
   }

   public String toString() {
      return helpers.ComposerHelper.appendClose(new StringBuilder( "RelativeVerticalTo(dy="), this.dy, ')');
   }
}
