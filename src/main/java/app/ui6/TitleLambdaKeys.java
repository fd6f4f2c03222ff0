/*
 * Builds one shared J0.c_2 from ComposeButtonContent.smallCardItem, false and a fixed int.
 */
package app.ui6;

public abstract class TitleLambdaKeys {
    public static final J0.c_2 cachedBlockA;

    static {
        Object sci = ComposeButtonContent.smallCardItem;
        cachedBlockA = new J0.c_2(sci, false, -1049899600);
    }
}
