/*
 * Captures every argument of one ShortcutButtons.iconButton call so that invoke, given a composer,
 * can run that call again with the same values. The captured changed bits get their lowest bit set
 * and then pass through updateChangedFlags, while changedFlags is forwarded untouched.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.color.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.button.ShortcutButtons;

public final class BonusLineItem implements Function2 {
    public BonusLineItem(String text, boolean enabled, boolean selected, Modifier modifier, androidx.compose.ui.graphics.Shape shape, float elevation, Color2 colors, Function0 content, int changed, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final float elevation;
    public final Color2 colors;
    public final Function0 content;
    public final int changed;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is the only per-call input; the second argument is only cast to Integer,
        // and its value is ignored in favour of the captured flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments keep the constructor's order, so a reordered constructor must be matched here.
        // With changed = 4, iconButton receives updateChangedFlags(5).
        ShortcutButtons.iconButton(this.text, this.enabled, this.selected, this.modifier, this.shape, this.elevation, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
