/*
 * Holds seven shared ComposableLambda constants, one for each tracking button of the debug screen.
 * Each is created once at class initialisation from its own DebugScreenContent entry, with the
 * flag false and its own fixed integer. KEY_A to KEY_G follow the tracking steps named by their
 * content, from input focus through search to conversion and purchase.
 */
package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysK {
    public static final ComposableLambda KEY_A = new ComposableLambda(DebugScreenContent.TrackInputFocusButton, false, 1535324414);
    public static final ComposableLambda KEY_B = new ComposableLambda(DebugScreenContent.TrackAutocompleteSelectButton, false, -919105035);
    public static final ComposableLambda KEY_C = new ComposableLambda(DebugScreenContent.TrackSearchSubmitButton, false, -1487077258);
    public static final ComposableLambda KEY_D = new ComposableLambda(DebugScreenContent.TrackSearchResultsLoadedButton, false, -2055049481);
    public static final ComposableLambda KEY_E = new ComposableLambda(DebugScreenContent.TrackSearchResultClickButton, false, 1671945592);
    public static final ComposableLambda KEY_F = new ComposableLambda(DebugScreenContent.TrackConversionButton, false, 1103973369);
    public static final ComposableLambda KEY_G = new ComposableLambda(DebugScreenContent.TrackPurchaseButton, false, 536001146);
}
