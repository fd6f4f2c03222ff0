/*
 * An immutable holder for one isActive flag, whose equality and hash depend only on that flag.
 */
package app.guesthome;

public final class IsActiveState {
   public final boolean isActive;

   public IsActiveState(boolean isActive) {
      this.isActive = isActive;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof IsActiveState)) {
         return false;
      } else {
         IsActiveState state = (IsActiveState)other;
         return this.isActive == state.isActive;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isActive);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("IsActiveState(isActive=");
      // The builder, the flag and the closing parenthesis are passed to r_2.o to finish the text.
      return com.squareup.picasso.r_2.o(builder, this.isActive, ")");
   }
}
