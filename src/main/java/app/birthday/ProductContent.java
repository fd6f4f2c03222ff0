/*
 * Renders a text and a Color2 through one of four composables chosen by kind: 0 calls
 * RatingComposables.renderCard, 1 calls RatingComposables.renderSecondary, 2 calls
 * CardComposables.renderStyled, and 3 or any other value calls CardKt.renderDefault. Every branch
 * sets the low bit of changedFlags and passes it through updateChangedFlags.
 */
package app.birthday;

import app.color.Color2;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProductContent implements Function2 {
    public final int kind;
    public final String text;
    public final Color2 data;
    public final int changedFlags;

    /**
     * The last argument is kind and the third is changedFlags, so (text, color, 0, 2) selects
     * renderStyled with flags 0.
     */
    public ProductContent(String str, Color2 color, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.data = color;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                RatingComposables.renderCard(this.text, this.data, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                RatingComposables.renderSecondary(this.text, this.data, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                CardComposables.renderStyled(this.text, this.data, composer, updatedFlags3);
                return Unit.INSTANCE;
            default:
                int updatedFlags4 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                CardKt.renderDefault(this.text, this.data, composer, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
