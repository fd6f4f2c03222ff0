/*
 * Holds two shared J0.c_2 values, built at class initialization from ScreenContent.SCREEN_E and
 * SCREEN_F, each with false and its own fixed int.
 */
package app.ui6;

public abstract class ToggleLambdaKeys {
    public static final J0.c_2 cachedBlockA;
    public static final J0.c_2 cachedBlockB;

    static {
        ScreenContent sce = ScreenContent.SCREEN_E;
        cachedBlockA = new J0.c_2(sce, false, 1313662163);
        ScreenContent scf = ScreenContent.SCREEN_F;
        cachedBlockB = new J0.c_2(scf, false, -924521957);
    }
}
