/*
 * Composable content that lays out a modal's action buttons in order: a large spacer, a full-width
 * primary button, an optional secondary button after a small spacer, and a closing large spacer.
 * Titles are resolved through AppStrings, and each button's click goes to its ModalAction's
 * action. enabled is passed to the primary button and isError to the secondary one.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import app.modal.ModalAction;
import app.modal.ModalDialogComponent;
import app.support.ProducerHelpers;
import app.ui.button.ShortcutButtons;

import strings.AppStrings;

import brush.ButtonModifier;

import androidx.compose.foundation.layout.J0_2;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabeledTextBlock implements Function2 {
    public final ModalDialogComponent labels;
    public final boolean enabled;
    public final boolean isError;

    public LabeledTextBlock(ModalDialogComponent labels, boolean enabled, boolean isError) {
        this.labels = labels;
        this.enabled = enabled;
        this.isError = isError;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2, the body returns early if the composer's H
        // check passes, after calling Y.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.H()) {
                composerImpl.Y();
                return Unit.INSTANCE;
            }
        }
        Modifier$Companion companion = androidx.compose.ui.Modifier.Companion;
        c_2.h(composer, J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer).spacingLarge));
        // The large spacing is passed as the second and fourth arguments, with 0 in the others.
        // This modifier is shared by both buttons.
        androidx.compose.ui.Modifier paddedFullWidth = c_2.I(J0_2.e(companion, 1.0f), ProducerHelpers.currentLocalDensity(composer).spacingLarge, 0.0f, ProducerHelpers.currentLocalDensity(composer).spacingLarge, 0.0f, 10);
        ModalAction modalAction = this.labels.primaryAction;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Each numbered e0 call opens a block that a matching s(false) call closes; the two must
        // stay paired around the buttons.
        composerImpl2.e0(-1135015588);
        ShortcutButtons.PrimaryButton(AppStrings.resolve(modalAction.title, composer), this.enabled, new ButtonModifier(3), false, paddedFullWidth, null, null, null, modalAction.action, composer, 0, 232);
        composerImpl2.s(false);
        composerImpl2.e0(-1135001927);
        ModalAction modalAction2 = this.labels.secondaryAction;
        // With no secondary action there is neither its spacer nor its button, only the final
        // large spacer.
        if (modalAction2 != null) {
            c_2.h(composer, J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer).spacingSmall));
            String s = AppStrings.resolve(modalAction2.title, composer);
            ButtonModifier buttonModifier = new ButtonModifier(3);
            // The secondary button gets false where the primary gets enabled, and gets isError in
            // the next position.
            ShortcutButtons.SecondaryButton(s, false, this.isError, buttonModifier, paddedFullWidth, modalAction2.action, composer, 0, 2);
        }
        composerImpl2.s(false);
        c_2.h(composer, J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer).spacingLarge));
        return Unit.INSTANCE;
    }
}
