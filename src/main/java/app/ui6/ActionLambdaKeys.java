/*
 * Holds four shared J0.c_2 values, built once when the class is first initialized, each from one
 * ScreenContent constant (SCREEN_G to SCREEN_J), the flag false and its own fixed int.
 */
package app.ui6;

public abstract class ActionLambdaKeys {
    public static final J0.c_2 cachedBlockA;
    public static final J0.c_2 cachedBlockB;
    public static final J0.c_2 cachedBlockC;
    public static final J0.c_2 cachedBlockD;

    static {
        ScreenContent scg   = ScreenContent.SCREEN_G;
        cachedBlockA = new J0.c_2(scg, false, -2121501263);
        ScreenContent sch   = ScreenContent.SCREEN_H;
        cachedBlockB = new J0.c_2(sch, false, -482333387);
        ScreenContent sci = ScreenContent.SCREEN_I;
        cachedBlockC = new J0.c_2(sci, false, 1807143030);
        ScreenContent scj = ScreenContent.SCREEN_J;
        cachedBlockD = new J0.c_2(scj, false, -688863045);
    }
}
