/*
 * Composable content lambda that picks one of three icon painters and one of three theme colors
 * from the live countState value rather than a captured count. It then hands them, with a
 * localized threshold label, to G0_2.b. A value at or below threshold selects the disabled color.
 * Otherwise highlighted picks the inverted color, and the remaining case uses the default color.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.color.Color2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import app.support.IconResources;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import kotlin.Unit;


public final class ThresholdIconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int threshold;
    public final boolean highlighted;
    /**
     * Read during composition, so a change in its value invalidates this content and selects the
     * icon and color again.
     */
    public final MutableIntState countState;

    public ThresholdIconContent(int threshold, boolean highlighted, MutableIntState countState) {
        this.threshold = threshold;
        this.highlighted = highlighted;
        this.countState = countState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer eingabeWithError = (Composer) obj;
        Composer impl;
        // Skips the body when the low two bits of the changed mask equal 2 and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (impl = (Composer) eingabeWithError).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Color2 focusRequesterViaRect;
            boolean reached = true;
            // Example: threshold 1 with a state of 1 keeps reached true and gives the disabled
            // color; a state of 2 clears it.
            if (this.countState.getIntValue() > this.threshold) {
                reached = false;
            }
            Painter painter = IconResources.painterFor(reached ? 2131231071 : this.highlighted ? 2131231072 : 2131231070, eingabeWithError, 0);
            String s = app.strings.AppStrings.current(eingabeWithError).thresholdLabel();
            if (reached) {
                Composer composerImpl = (Composer) eingabeWithError;
                // Each branch has its own replace-group key, so changing branch between
                // recompositions replaces that part of the tree; the inner group wrapping the
                // LocalColors read is shared by all three.
                composerImpl.startReplaceGroup(959899282);
                composerImpl.startReplaceGroup(1573113757);
                CustomColors eingabeWithRect = (CustomColors) composerImpl.consume(DesignSystem.INSTANCE.getLocalColors());
                composerImpl.endReplaceGroup();
                focusRequesterViaRect = eingabeWithRect.getIconDisabled();
                composerImpl.endReplaceGroup();
            } else if (this.highlighted) {
                Composer composerImpl = (Composer) eingabeWithError;
                composerImpl.startReplaceGroup(959901714);
                composerImpl.startReplaceGroup(1573113757);
                CustomColors eingabeWithRect2 = (CustomColors) composerImpl.consume(DesignSystem.INSTANCE.getLocalColors());
                composerImpl.endReplaceGroup();
                focusRequesterViaRect = eingabeWithRect2.getIconInverted();
                composerImpl.endReplaceGroup();
            } else {
                Composer composerImpl = (Composer) eingabeWithError;
                composerImpl.startReplaceGroup(959904017);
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
