/*
 * An immutable holder for whether the rewards card is expanded; equality, hash and text depend
 * only on that flag.
 */
package app.guesthome;

public final class MyRewardsCardState {
   public final boolean isExpanded;

   public MyRewardsCardState(boolean isExpanded) {
      this.isExpanded = isExpanded;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MyRewardsCardState)) {
         return false;
      } else {
         MyRewardsCardState state = (MyRewardsCardState)other;
         // Equality compares only isExpanded, so two separate instances built with the same flag
         // are equal.
         return this.isExpanded == state.isExpanded;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isExpanded);
   }

   @Override
   public final String toString() {
      return "MyRewardsCardState(isExpanded=" + this.isExpanded + ")";
   }
}
