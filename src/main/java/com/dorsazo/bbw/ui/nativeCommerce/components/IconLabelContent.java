/*
 * Draws one icon inside a composition, picked by caseIndex. Cases 0 to 4 load a vector resource,
 * pick a content description and read the theme's base background color, then hand all three to
 * G0_2.c. Case 5 and the default branch instead load a painter resource and hand it, a fixed
 * description and a tint from IconTints.resolveColor to r0_2.a. isCompact picks the description
 * string in cases 0 to 4 and feeds the tint in the painter branches. Every branch first checks the
 * skip condition, so when the composer skips nothing is loaded, read or drawn.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.color.Color2;
import kotlin.Unit;
import strings.AppStrings;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import util.IconTints;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;


/**
 * Each instance is bound to one branch and one compact flag at construction, and the Compose
 * runtime calls invoke with a Composer and an Integer of changed flags.
 */
public final class IconLabelContent implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 5, negatives included, falls to the
     * default branch.
     */
    public final int caseIndex;
    /**
     * In cases 0 to 4 this chooses compactIconDescription over regularIconDescription; in case 5
     * and the default branch it only feeds IconTints.resolveColor, and the description there does
     * not change.
     */
    public final boolean isCompact;

    /**
     * The boolean comes first and the index second, the reverse of the field order.
     */
    public IconLabelContent(boolean compact, int index) {
        this.caseIndex = index;
        this.isCompact = compact;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ImageVector backgroundGradient;
        String withArrows;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Nothing changed and the composer can skip: leave the group untouched.
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    // Both tests are needed. A flags value of 6 gives 6 & 3 == 2 and skips only
                    // when getSkipping() is true; a value of 3 gives 3 & 3 == 3, so it always
                    // draws, even if the composer could skip.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Case 0 uses its own vector resource id, while cases 1 to 4 all load the same,
                // different id.
                backgroundGradient = VectorResources_androidKt.vectorResource(ImageVector.Companion, 2131231077, composer, 6);
                if (this.isCompact) {
                    // Each description branch sits in a replace group with its own key, so the
                    // composer can tell the compact and regular paths apart when isCompact differs
                    // from the last pass; every start must be matched by an end on the same path.
                    composer.startReplaceGroup(-753412224);
                    withArrows = AppStrings.current(composer).compactIconDescription();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-753411327);
                    withArrows = AppStrings.current(composer).regularIconDescription();
                    composer.endReplaceGroup();
                }
                // Unlike the description groups, this group key is the same in all five vector
                // cases, and the color comes from the composition local
                // DesignSystem.textColorsLocal, so it follows whatever CustomColors the enclosing
                // theme provides.
                composer.startReplaceGroup(1573113757);
                Color2 colorValue = ((CustomColors) composer.consume(DesignSystem.textColorsLocal)).getBackgroundBase();
                composer.endReplaceGroup();
                // The vector, the description, a null third argument and the color after
                // DesignSystem.ammpColorValue go to G0_2.c together with 0 and 4.
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue), composer, 0, 4);
                return Unit.INSTANCE;
            // Cases 1 to 4 repeat case 0 step by step, differing only in the resource id and the
            // keys of the two description groups; each case has its own pair of keys, so an edited
            // branch should not reuse another case's keys.
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl2 = composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = VectorResources_androidKt.vectorResource(ImageVector.Companion, 2131231366, composer2, 6);
                if (this.isCompact) {
                    composer2.startReplaceGroup(1245066468);
                    withArrows = AppStrings.current(composer2).compactIconDescription();
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1245067365);
                    withArrows = AppStrings.current(composer2).regularIconDescription();
                    composer2.endReplaceGroup();
                }
                composer2.startReplaceGroup(1573113757);
                Color2 colorValue2 = ((CustomColors) composer2.consume(DesignSystem.textColorsLocal)).getBackgroundBase();
                composer2.endReplaceGroup();
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue2), composer2, 0, 4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl3 = composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = VectorResources_androidKt.vectorResource(ImageVector.Companion, 2131231366, composer3, 6);
                if (this.isCompact) {
                    composer3.startReplaceGroup(-2070728916);
                    withArrows = AppStrings.current(composer3).compactIconDescription();
                    composer3.endReplaceGroup();
                } else {
                    composer3.startReplaceGroup(-2070728019);
                    withArrows = AppStrings.current(composer3).regularIconDescription();
                    composer3.endReplaceGroup();
                }
                composer3.startReplaceGroup(1573113757);
                Color2 colorValue3 = ((CustomColors) composer3.consume(DesignSystem.textColorsLocal)).getBackgroundBase();
                composer3.endReplaceGroup();
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue3), composer3, 0, 4);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl4 = composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = VectorResources_androidKt.vectorResource(ImageVector.Companion, 2131231366, composer4, 6);
                if (this.isCompact) {
                    composer4.startReplaceGroup(-1848618584);
                    withArrows = AppStrings.current(composer4).compactIconDescription();
                    composer4.endReplaceGroup();
                } else {
                    composer4.startReplaceGroup(-1848617687);
                    withArrows = AppStrings.current(composer4).regularIconDescription();
                    composer4.endReplaceGroup();
                }
                composer4.startReplaceGroup(1573113757);
                Color2 colorValue4 = ((CustomColors) composer4.consume(DesignSystem.textColorsLocal)).getBackgroundBase();
                composer4.endReplaceGroup();
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue4), composer4, 0, 4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl5 = composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                backgroundGradient = VectorResources_androidKt.vectorResource(ImageVector.Companion, 2131231366, composer5, 6);
                if (this.isCompact) {
                    composer5.startReplaceGroup(1402434427);
                    withArrows = AppStrings.current(composer5).compactIconDescription();
                    composer5.endReplaceGroup();
                } else {
                    composer5.startReplaceGroup(1402435324);
                    withArrows = AppStrings.current(composer5).regularIconDescription();
                    composer5.endReplaceGroup();
                }
                composer5.startReplaceGroup(1573113757);
                Color2 colorValue5 = ((CustomColors) composer5.consume(DesignSystem.textColorsLocal)).getBackgroundBase();
                composer5.endReplaceGroup();
                androidx.compose.material3.G0_2.c(backgroundGradient, withArrows, null, DesignSystem.ammpColorValue(colorValue5), composer5, 0, 4);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl6 = composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The 0 here replaces the 6 used in cases 0 to 4 because this call is painterResource
                // instead of vectorResource.
                Painter icon = PainterResources_androidKt.painterResource(2131231409, composer6, 0);
                // Case 5 always uses primaryIconDescription, whatever isCompact holds.
                String description = AppStrings.current(composer6).primaryIconDescription();
                boolean compact = this.isCompact;
                // The painter, the description, a null third argument and the tint that
                // IconTints.resolveColor derives from isCompact and the composer go to r0_2.a
                // together with 0 and 4.
                androidx.compose.material.r0_2.a(icon, description, null, IconTints.resolveColor(compact, composer6), composer6, 0, 4);
                return Unit.INSTANCE;
            // Reached for every caseIndex other than 0 to 5; it mirrors case 5 with a second
            // painter id and secondaryIconDescription.
            default:
                Composer composer7 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    Composer composerImpl7 = composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Like case 5, this loads a painter, not a vector, so there is no description
                // group or theme color read here.
                Painter alternateIcon = PainterResources_androidKt.painterResource(2131231410, composer7, 0);
                String alternateDescription = AppStrings.current(composer7).secondaryIconDescription();
                boolean alternateCompact = this.isCompact;
                androidx.compose.material.r0_2.a(alternateIcon, alternateDescription, null, IconTints.resolveColor(alternateCompact, composer7), composer7, 0, 4);
                return Unit.INSTANCE;
        }
    }
}
