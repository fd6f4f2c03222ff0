/*
 * A LoadState for a failed guest mode that carries one flag, with equality, hash and text built
 * only from that flag.
 */
package app.guesthome;

public final class GuestModeFailed extends LoadState {
   public final boolean isAdobeTargetEnabled;

   public GuestModeFailed(boolean isAdobeTargetEnabled) {
      this.isAdobeTargetEnabled = isAdobeTargetEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GuestModeFailed)) {
         return false;
      } else {
         GuestModeFailed state = (GuestModeFailed)other;
         // Two instances are equal exactly when their flags match, so GuestModeFailed(true) never
         // equals GuestModeFailed(false).
         return this.isAdobeTargetEnabled == state.isAdobeTargetEnabled;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isAdobeTargetEnabled);
   }

   @Override
   public final String toString() {
      return "GuestModeFailed(isAdobeTargetEnabled=" + this.isAdobeTargetEnabled + ")";
   }
}
