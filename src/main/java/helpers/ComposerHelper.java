package helpers;

/**
 * The hash and toString steps that the generated equals/hashCode/toString of the path nodes share.
 */
public final class ComposerHelper {
   private ComposerHelper() {
   }

   /** One step of a data class hash: adds the float's hash to the running value, then multiplies. */
   public static int hashFloat(float value, int hash, int multiplier) {
      return (hash + Float.hashCode(value)) * multiplier;
   }

   /** Appends the last field and the closing character, and returns the whole text. */
   public static String appendClose(StringBuilder builder, float value, char close) {
      return builder.append(value).append(close).toString();
   }
}
