/*
 * Replays a ShortcutButtons.styledButton call from captured arguments whenever invoke receives a
 * composer.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.color.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import brush.ButtonModifier;
import app.ui.button.ShortcutButtons;

public final class TextFieldDecorLambda implements Function2 {
    /**
     * textStyle holds a ButtonModifier, startContent and endContent hold Color2 values, and colors
     * holds the Function0 passed as styledButton's ninth argument.
     */
    public TextFieldDecorLambda(String text, boolean enabled, ButtonModifier textStyle, boolean singleLine, Modifier modifier, androidx.compose.ui.graphics.Shape shape, Color2 startContent, Color2 endContent, Function0 colors, int changed, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.modifier = modifier;
        this.shape = shape;
        this.startContent = startContent;
        this.endContent = endContent;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    public final String text;
    public final boolean enabled;
    public final ButtonModifier textStyle;
    public final boolean singleLine;
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final Color2 startContent;
    public final Color2 endContent;
    public final Function0 colors;
    public final int changed;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer is read; the second argument is cast to Integer and dropped in favour
        // of the captured flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed gains bit 1 before updateChangedFlags, so 0 becomes 1, while changedFlags is
        // passed raw; keep the argument order in step with styledButton.
        ShortcutButtons.styledButton(this.text, this.enabled, this.textStyle, this.singleLine, this.modifier, this.shape, this.startContent, this.endContent, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
