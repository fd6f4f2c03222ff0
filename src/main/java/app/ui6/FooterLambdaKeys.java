/*
 * Builds one shared J0.c_2 from ComposeButtonContent.outlinedButton, false and a fixed int.
 */
package app.ui6;

public abstract class FooterLambdaKeys {
    public static final J0.c_2 cachedBlockA;

    static {
        Object ob = ComposeButtonContent.outlinedButton;
        cachedBlockA = new J0.c_2(ob, false, 756259639);
    }
}
