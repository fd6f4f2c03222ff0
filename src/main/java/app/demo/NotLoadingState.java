/*
 * Represents the not-loading result with no fields: any two instances are equal, and the hash is
 * the constant Boolean.hashCode(false), which is 1237.
 */
package app.demo;

public final class NotLoadingState extends AppConfigResult {

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof NotLoadingState)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(false);
   }

   public final String toString() {
      return "State(isLoading=false)";
   }
}
