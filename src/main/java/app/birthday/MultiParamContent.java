/*
 * Renders a title with a modifier, typography style, alignment and two ints through one of two
 * text composables. kind, the last constructor argument, picks the target: 0 calls AppText.render,
 * and any other value calls SecondaryText.render with the same arguments in the same order. Both
 * branches set the low bit of changedFlags and pass it through updateChangedFlags, while
 * extraFlags is forwarded unchanged.
 */
package app.birthday;

import androidx.compose.ui.Modifier;
import app.color.TypographyStyle;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.support.AppText;
import support.SecondaryText;
import androidx.compose.ui.text.style.TextAlign;

public final class MultiParamContent implements Function2 {
    public final int kind;
    public final String title;
    public final Modifier modifier;
    public final TextAlign data;
    public final TypographyStyle state;
    public final int count;
    public final int position;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * kind comes last (i5); i and i2 become count and position, and i3 and i4 become the two flag
     * words.
     */
    public MultiParamContent(String str, Modifier modifier, TypographyStyle typographyStyle, TextAlign textAttribute, int i, int i2, int i3, int i4, int i5) {
        this.kind = i5;
        this.title = str;
        this.modifier = modifier;
        this.state = typographyStyle;
        this.data = textAttribute;
        this.count = i;
        this.position = i2;
        this.changedFlags = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                int position = this.position;
                int extraFlags = this.extraFlags;
                AppText.render(this.title, this.modifier, this.state, this.data, this.count, position, composer, updatedFlags, extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                int position2 = this.position;
                int extraFlags2 = this.extraFlags;
                SecondaryText.render(this.title, this.modifier, this.state, this.data, this.count, position2, composer2, updatedFlags2, extraFlags2);
                return Unit.INSTANCE;
        }
    }
}
