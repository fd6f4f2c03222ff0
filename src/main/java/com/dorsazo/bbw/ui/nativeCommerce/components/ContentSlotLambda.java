/*
 * Holds the arguments of either a variant button (id 0) or a colored button (id 1), so that invoke
 * can call that composable again with the same values and the Composer it receives. The field
 * style is shared: it holds a ButtonSize or a Color2, depending on which constructor ran. Each
 * invoke branch casts it back to the type its own constructor stored. Both branches set the low
 * bit of changed before updateChangedFlags and forward defaults as is.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.color.Color2;

import colored.ColoredButtonKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class ContentSlotLambda implements Function2 {
    /** Selects which composable {@link #invoke} restarts. */
    public final int id;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final boolean firstFlag;
    /**
     * Object because it is a ButtonSize for id 0 and a Color2 for id 1; casting it in the other
     * branch would throw ClassCastException, which the id set by each constructor rules out.
     */
    public final Object style;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    /**
     * Used for id 0; the three booleans keep their order into VariantButton, which receives them
     * right after text.
     */
    public ContentSlotLambda(ButtonSize style, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, androidx.compose.ui.Modifier modifier, Function0 action, int changed, int defaults) {
        this.id = 0;
        this.style = style;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for id 1; its parameter order is the same as the ColoredButton call in invoke, with
     * modifier first and style fourth.
     */
    public ContentSlotLambda(androidx.compose.ui.Modifier modifier, String text, boolean firstFlag, Color2 style, boolean secondFlag, boolean thirdFlag, Function0 action, int changed, int defaults) {
        this.id = 1;
        this.modifier = modifier;
        this.text = text;
        this.firstFlag = firstFlag;
        this.style = style;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // For changed = 0 the button gets updateChangedFlags(1); for changed = 3 the
                    // OR changes nothing and 3 is passed.
                    int flags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    Function0 action = this.action;
                    int defaults = this.defaults;
                    ButtonComponentsKt.VariantButton((ButtonSize) this.style, this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.modifier, action, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            // Reached only for id 1, because the two constructors store only 0 or 1.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    Function0 action = this.action;
                    int defaults = this.defaults;
                    // style is cast to Color2 here, and modifier moves from sixth place in
                    // VariantButton to first place in ColoredButton.
                    ColoredButtonKt.ColoredButton(this.modifier, this.text, this.firstFlag, (Color2) this.style, this.secondFlag, this.thirdFlag, action, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
