/*
 * Value object for a swipe gesture, keyed by its SwipeDirection.
 */
package app.gesture2;

import touch.SwipeDirection;

public final class SwipeGesture extends Gesture {
   public final SwipeDirection direction;

   public SwipeGesture(SwipeDirection direction) {
      this.direction = direction;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof SwipeGesture)) {
         return false;
      } else {
         // Directions are compared with ==, so equality needs the same direction instance.
         return this.direction == ((SwipeGesture)o).direction;
      }
   }

   @Override
   public final int hashCode() {
      // A null direction makes this throw NullPointerException.
      return this.direction.hashCode();
   }

   @Override
   public final String toString() {
      return "Swipe(direction=" + this.direction + ")";
   }
}
