/*
 * Restart lambda for a text input composable that replays captured arguments with the saved
 * changed mask; variant 0 calls renderTextInput and any other value calls renderOutlinedInput,
 * both with the same arguments.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import app.functions.ComposeHelpers;

import screens.ComposableScreens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextInputContent implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final int changed;

    /**
     * The constructor takes changed and variant first and enabled last, unlike the order in which
     * the renderers receive them, so callers must follow this parameter list.
     */
    public TextInputContent(int changed, int variant, androidx.compose.ui.Modifier modifier, String text, Function1 firstCallback, Function1 secondCallback, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Arguments go in as enabled, first callback, second callback, modifier, text,
                // then the composer and the mask changed|1.
                ComposableScreens.renderTextInput(this.enabled, this.firstCallback, this.secondCallback, this.modifier, this.text, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ComposableScreens.renderOutlinedInput(this.enabled, this.firstCallback, this.secondCallback, this.modifier, this.text, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
