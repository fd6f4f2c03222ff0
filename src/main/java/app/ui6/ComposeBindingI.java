/*
 * Replays one of two header composables for the same Modifier and HeaderData. Kind 0 draws
 * StoryScreenKt.HeaderTitle and any other kind draws HeaderImage, each with the captured changed
 * mask with bit 0 set.
 */
package app.ui6;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.demo.HeaderData;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeBindingI implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final HeaderData first;
    public final int changed;

    /**
     * The third argument is the changed mask and the fourth is the kind, so new ComposeBindingI(m,
     * data, 0, 1) draws the image with mask 0.
     */
    public ComposeBindingI(Modifier modifier, HeaderData headerData, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.first = headerData;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                StoryScreenKt.HeaderTitle(this.modifier, (HeaderData) this.first, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                StoryScreenKt.HeaderImage(this.modifier, (HeaderData) this.first, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
