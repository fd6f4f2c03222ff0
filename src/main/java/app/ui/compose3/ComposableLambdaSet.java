/*
 * Creates five shared ComposableLambda instances at class load. One wraps ComposeLambda.DEFAULT
 * and four wrap the IconSlotLambda singletons, whose index decides what each draws.
 */
package app.ui.compose3;

import app.gesture.ComposableLambda;

public abstract class ComposableLambdaSet {
    public static final ComposableLambda ActionLambda;
    public static final ComposableLambda ContentLambda;
    public static final ComposableLambda DefaultLambda;
    public static final ComposableLambda ToggleLambda;
    public static final ComposableLambda TrailingLambda;

    static {
        ComposeLambda composeLambda = ComposeLambda.DEFAULT;
        DefaultLambda = new ComposableLambda(composeLambda, false, -1634683047);
        IconSlotLambda iconSlotLambda = IconSlotLambda.SPACER;
        ToggleLambda = new ComposableLambda(iconSlotLambda, false, 1482493102);
        IconSlotLambda iconSlotLambda2 = IconSlotLambda.BAG_ICON;
        ContentLambda = new ComposableLambda(iconSlotLambda2, false, 187741009);
        IconSlotLambda iconSlotLambda3 = IconSlotLambda.SEARCH_ICON;
        TrailingLambda = new ComposableLambda(iconSlotLambda3, false, -374373574);
        IconSlotLambda iconSlotLambda4 = IconSlotLambda.SEARCH_ICON_DEFAULT;
        ActionLambda = new ComposableLambda(iconSlotLambda4, false, 1468657251);
    }
}
