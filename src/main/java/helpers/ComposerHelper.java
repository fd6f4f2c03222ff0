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

   /** One step of a data class hash: adds the boolean's hash to the running value, then multiplies. */
   public static int combine(int hash, int multiplier, boolean value) {
      return (hash + Boolean.hashCode(value)) * multiplier;
   }

   /** One step of a data class hash: adds the int's hash to the running value, then multiplies. */
   public static int hashInt(int value, int hash, int multiplier) {
      return (hash + Integer.hashCode(value)) * multiplier;
   }

   /** One step of a data class hash: adds the boolean's hash to the running value, then multiplies. */
   public static int combineHash(int hash, int multiplier, boolean value) {
      return combine(hash, multiplier, value);
   }

   /** One step of a data class hash: adds the long's hash to the running value, then multiplies. */
   public static int combineHash(int hash, int multiplier, long value) {
      return (hash + Long.hashCode(value)) * multiplier;
   }

   /** Appends the last long field and the closing text, and returns the whole text. */
   public static String appendAndBuild(long value, String close, StringBuilder builder) {
      return builder.append(value).append(close).toString();
   }

   /** Appends the last field and the closing character, and returns the whole text. */
   public static String appendClose(StringBuilder builder, float value, char close) {
      return builder.append(value).append(close).toString();
   }
}
