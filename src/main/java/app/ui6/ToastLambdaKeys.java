/*
 * Holds two shared J0.c_2 values, built at class initialization from ScreenContent.SCREEN_C and
 * SCREEN_D, each with false and its own fixed int.
 */
package app.ui6;

public abstract class ToastLambdaKeys {
   public static final J0.c_2 cachedBlockA;
   public static final J0.c_2 cachedBlockB;

   static {
      ScreenContent sct = ScreenContent.SCREEN_C;
      cachedBlockA = new J0.c_2(sct, false, 676443890);
      ScreenContent sctd = ScreenContent.SCREEN_D;
      cachedBlockB = new J0.c_2(sctd, false, 1343820086);
   }
}
