package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;
import Jf.D2_2;
import Jf.E2_2;
import V0.d_2;
import kotlin.Unit;
import strings.AppStrings;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import util.IconTints;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;

/**
 * Each instance draws one icon chosen by caseIndex. Cases 0 to 4 share the same layout and differ
 * only in the drawable, 5 is the primary icon, and any other value falls to the secondary icon.
 */
public final class IconLabelContent implements Function2 {
    public final int caseIndex;
    public final boolean isCompact;

    public IconLabelContent(boolean compact, int index) {
        this.caseIndex = index;
        this.isCompact = compact;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        d_2 backgroundGradient;
        String withArrows;
        // Every branch returns on its own, so each case repeats the skip check, the lookup and the
        // draw.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Nothing changed and the composer can skip: leave the group untouched.
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.H()) {
                        composerImpl.Y();
                        return Unit.INSTANCE;
                    }
                }
                // Case 0 is the only case that loads drawable 2131231077. Cases 1 to 4 all load
                // 2131231366.
                backgroundGradient = E2_2.d(2131231077, composer, 6);
                // isCompact chooses only the description text. The icon and the tint stay the same
                // in both branches.
                if (this.isCompact) {
                    ((ComposerImpl) composer).e0(-753412224);
                    withArrows = AppStrings.current((ComposerImpl) composer).compactIconDescription();
                    ((ComposerImpl) composer).s(false);
                } else {
                    ((ComposerImpl) composer).e0(-753411327);
                    withArrows = AppStrings.current((ComposerImpl) composer).regularIconDescription();
                    ((ComposerImpl) composer).s(false);
                }
                ((ComposerImpl) composer).e0(1573113757);
                long colorValue = ((CustomColors) ((ComposerImpl) composer).l(DesignSystem.textColorsLocal)).backgroundBase;
                ((ComposerImpl) composer).s(false);
                // The final 4 is a default mask for the parameter passed as null, and the 0 passes
                // no changed flags.
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue), composer, 0, 4);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                // This is the same skip rule as case 0. The low two bits equal to 2 mean no
                // parameter changed.
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.H()) {
                        composerImpl2.Y();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = E2_2.d(2131231366, composer2, 6);
                if (this.isCompact) {
                    ((ComposerImpl) composer2).e0(1245066468);
                    withArrows = AppStrings.current((ComposerImpl) composer2).compactIconDescription();
                    ((ComposerImpl) composer2).s(false);
                } else {
                    ((ComposerImpl) composer2).e0(1245067365);
                    withArrows = AppStrings.current((ComposerImpl) composer2).regularIconDescription();
                    ((ComposerImpl) composer2).s(false);
                }
                ((ComposerImpl) composer2).e0(1573113757);
                long colorValue2 = ((CustomColors) ((ComposerImpl) composer2).l(DesignSystem.textColorsLocal)).backgroundBase;
                ((ComposerImpl) composer2).s(false);
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue2), composer2, 0, 4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.H()) {
                        composerImpl3.Y();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = E2_2.d(2131231366, composer3, 6);
                if (this.isCompact) {
                    ((ComposerImpl) composer3).e0(-2070728916);
                    withArrows = AppStrings.current((ComposerImpl) composer3).compactIconDescription();
                    ((ComposerImpl) composer3).s(false);
                } else {
                    ((ComposerImpl) composer3).e0(-2070728019);
                    withArrows = AppStrings.current((ComposerImpl) composer3).regularIconDescription();
                    ((ComposerImpl) composer3).s(false);
                }
                ((ComposerImpl) composer3).e0(1573113757);
                long colorValue3 = ((CustomColors) ((ComposerImpl) composer3).l(DesignSystem.textColorsLocal)).backgroundBase;
                ((ComposerImpl) composer3).s(false);
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue3), composer3, 0, 4);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.H()) {
                        composerImpl4.Y();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = E2_2.d(2131231366, composer4, 6);
                if (this.isCompact) {
                    ((ComposerImpl) composer4).e0(-1848618584);
                    withArrows = AppStrings.current((ComposerImpl) composer4).compactIconDescription();
                    ((ComposerImpl) composer4).s(false);
                } else {
                    ((ComposerImpl) composer4).e0(-1848617687);
                    withArrows = AppStrings.current((ComposerImpl) composer4).regularIconDescription();
                    ((ComposerImpl) composer4).s(false);
                }
                ((ComposerImpl) composer4).e0(1573113757);
                long colorValue4 = ((CustomColors) ((ComposerImpl) composer4).l(DesignSystem.textColorsLocal)).backgroundBase;
                ((ComposerImpl) composer4).s(false);
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue4), composer4, 0, 4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.H()) {
                        composerImpl5.Y();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = E2_2.d(2131231366, composer5, 6);
                if (this.isCompact) {
                    ((ComposerImpl) composer5).e0(1402434427);
                    withArrows = AppStrings.current((ComposerImpl) composer5).compactIconDescription();
                    ((ComposerImpl) composer5).s(false);
                } else {
                    ((ComposerImpl) composer5).e0(1402435324);
                    withArrows = AppStrings.current((ComposerImpl) composer5).regularIconDescription();
                    ((ComposerImpl) composer5).s(false);
                }
                ((ComposerImpl) composer5).e0(1573113757);
                long colorValue5 = ((CustomColors) ((ComposerImpl) composer5).l(DesignSystem.textColorsLocal)).backgroundBase;
                ((ComposerImpl) composer5).s(false);
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue5), composer5, 0, 4);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.H()) {
                        composerImpl6.Y();
                        return Unit.INSTANCE;
                    }
                }
                // The 0 here replaces the 6 used in cases 0 to 4 because this call comes through
                // D2_2 instead of E2_2.
                d_2 icon = D2_2.c(2131231409, composer6, 0);
                String description = AppStrings.current(composer6).primaryIconDescription();
                boolean compact = this.isCompact;
                // For cases 5 and up, the tint comes from IconTints using isCompact, not from the
                // theme's backgroundBase.
                androidx.compose.material.r0_2.a(icon, description, null, IconTints.resolveColor(compact, composer6), composer6, 0, 4);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 to 5, including negative values, draws the secondary
            // icon.
            default:
                Composer composer7 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                    if (composerImpl7.H()) {
                        composerImpl7.Y();
                        return Unit.INSTANCE;
                    }
                }
                d_2 alternateIcon = D2_2.c(2131231410, composer7, 0);
                String alternateDescription = AppStrings.current(composer7).secondaryIconDescription();
                boolean alternateCompact = this.isCompact;
                androidx.compose.material.r0_2.a(alternateIcon, alternateDescription, null, IconTints.resolveColor(alternateCompact, composer7), composer7, 0, 4);
                return Unit.INSTANCE;
        }
    }
}
