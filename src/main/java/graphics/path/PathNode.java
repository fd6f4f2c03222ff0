package graphics.path;

public abstract class PathNode {
   public final boolean isCurve;
   public final boolean isQuadratic;

   // bit 1 of defaults forces isCurve to false, bit 2 forces isQuadratic to false
   public PathNode(int defaults, boolean curveFlag, boolean quadraticFlag) {
      // Bit 1 wins over curveFlag, so a node built with defaults 1 is never a curve, whatever flag
      // is passed.
      boolean curve = (defaults & 1) != 0 ? false : curveFlag;
      boolean quadratic = (defaults & 2) != 0 ? false : quadraticFlag;
      this.isCurve = curve;
      this.isQuadratic = quadratic;
   }
}
