/*
 * Builds one shared J0.c_2 from the AnimatedVisibilityContent singleton, false and a fixed
 * integer.
 */
package app.animation3;

public abstract class RewardsDefaults {
   public static final J0.c_2 DEFAULT;

   static {
      AnimatedVisibilityContent content = AnimatedVisibilityContent.INSTANCE;
      DEFAULT = new J0.c_2(content, false, -115473480);
   }
}
