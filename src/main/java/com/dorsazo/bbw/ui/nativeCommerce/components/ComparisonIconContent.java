/*
 * Composable content lambda that picks one of three icon painters and one of three theme colors
 * from count, limit and highlighted, then passes them with a localized comparison label to G0_2.b.
 * Once count has reached limit, that case wins over highlighted. Otherwise highlighted picks the
 * inverted color and its own painter, and the remaining case uses the default color.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.color.Color2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import app.support.IconResources;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import kotlin.Unit;


public final class ComparisonIconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Compared with limit on every composition; the field is final, so a different count needs a
     * new instance.
     */
    public final int count;
    public final int limit;
    public final boolean highlighted;

    public ComparisonIconContent(int count, int limit, boolean highlighted) {
        this.count = count;
        this.limit = limit;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer eingabeWithError = (Composer) obj;
        Composer impl;
        // Skips the body when the low two bits of the changed mask equal 2 and the composer allows
        // skipping, keeping the icon already emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && (impl = (Composer) eingabeWithError).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Color2 focusRequesterViaRect;
            boolean reached = true;
            // Example: count 3 and limit 3 keep reached true, giving the disabled color; count 2
            // and limit 3 clear it.
            if (this.count < this.limit) {
                reached = false;
            }
            Painter painter = IconResources.painterFor(reached ? 2131231092 : this.highlighted ? 2131231093 : 2131231091, eingabeWithError, 0);
            String s = app.strings.AppStrings.current(eingabeWithError).comparisonLabel();
            if (reached) {
                Composer composerImpl = (Composer) eingabeWithError;
                // Each branch opens its own replace group with a different key, so switching
                // branch between recompositions replaces that part of the tree; the inner group
                // around the LocalColors read is the same in all three.
                composerImpl.startReplaceGroup(959963762);
                composerImpl.startReplaceGroup(1573113757);
                CustomColors eingabeWithRect = (CustomColors) composerImpl.consume(DesignSystem.INSTANCE.getLocalColors());
                composerImpl.endReplaceGroup();
                focusRequesterViaRect = eingabeWithRect.getIconDisabled();
                composerImpl.endReplaceGroup();
            } else if (this.highlighted) {
                Composer composerImpl = (Composer) eingabeWithError;
                composerImpl.startReplaceGroup(959966194);
                composerImpl.startReplaceGroup(1573113757);
                CustomColors eingabeWithRect2 = (CustomColors) composerImpl.consume(DesignSystem.INSTANCE.getLocalColors());
                composerImpl.endReplaceGroup();
                focusRequesterViaRect = eingabeWithRect2.getIconInverted();
                composerImpl.endReplaceGroup();
            } else {
                Composer composerImpl = (Composer) eingabeWithError;
                composerImpl.startReplaceGroup(959968497);
                composerImpl.startReplaceGroup(1573113757);
                CustomColors eingabeWithValidation = (CustomColors) composerImpl.consume(DesignSystem.INSTANCE.getLocalColors());
                composerImpl.endReplaceGroup();
                focusRequesterViaRect = eingabeWithValidation.getIconDefault();
                composerImpl.endReplaceGroup();
            }
            androidx.compose.material3.G0_2.b(painter, s, null, DesignSystem.INSTANCE.ammpColorValue(focusRequesterViaRect), eingabeWithError, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
