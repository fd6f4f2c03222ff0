/*
 * Value object for a hold gesture, keyed by its GestureAction.
 */
package app.gesture2;

public final class HoldGesture extends Gesture {
   public final GestureAction action;

   public HoldGesture(GestureAction action) {
      this.action = action;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof HoldGesture)) {
         return false;
      } else {
         // Actions are compared with ==, so two holds are equal only when they share the same
         // action instance.
         return this.action == ((HoldGesture)o).action;
      }
   }

   @Override
   public final int hashCode() {
      return this.action.hashCode();
   }

   @Override
   public final String toString() {
      return "Hold(action=" + this.action + ")";
   }
}
