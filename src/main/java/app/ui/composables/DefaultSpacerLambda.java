/*
 * Composable body that reads CustomColors from DesignSystem.textColorsLocal and passes their
 * backgroundDisable color, converted by ammpColorValue, to V1_2.f.
 */
package app.ui.composables;

import androidx.compose.material3.V1_2;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import app.theme.CustomColors;
import app.theme.DesignSystem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DefaultSpacerLambda implements Function2 {
    public static final DefaultSpacerLambda instance = new DefaultSpacerLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and H() is true, only Y() runs. For example,
        // flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).H()) {
            ((ComposerImpl) composer).Y();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The color lookup sits between e0 with key 1573113757 and s(false), and the two calls
            // stay paired around it.
            composerImpl.e0(1573113757);
            CustomColors customColors = (CustomColors) composerImpl.l(DesignSystem.textColorsLocal);
            composerImpl.s(false);
            V1_2.f(null, 3, DesignSystem.ammpColorValue(customColors.backgroundDisable), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
