/*
 * Holds one shared J0.c_2, built at class initialization from DebugScreenContent.CopyVidButton,
 * false and a fixed int.
 */
package app.ui6;

public abstract class ButtonLambdaKeys {
    public static final J0.c_2 cachedBlockA;

    static {
        DebugScreenContent copyVideo = DebugScreenContent.CopyVidButton;
        cachedBlockA = new J0.c_2(copyVideo, false, 1991177203);
    }
}
