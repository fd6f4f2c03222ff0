/*
 * Compose content lambda for the onboarding component whose output depends on kind. Kind 0 draws a
 * primary header with a dismiss icon wired to onDismissTapped. Any other kind draws a label row
 * whose tap calls onChangeEmailTapped. Each branch returns early when the low changed bits report
 * unchanged inputs and the composer is skipping. Callbacks are kept in the composer's remembered
 * slot and rebuilt only for a new component, so repeated recompositions hand the same function
 * objects to the header and the row.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.actions.ActionInvoker;
import app.birthday.AppBarActionItem;
import app.checkout3.OnboardingComponent;
import app.strings.AppStrings;
import app.text.Assertions;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import app.ui.button.ShortcutButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import ui.header.HeaderComponents;

public final class SheetActionComposable implements Function2 {
    /**
     * 0 selects the header branch, and every other value selects the change-email row.
     */
    public final int kind;
    public final OnboardingComponent viewModel;

    public SheetActionComposable(OnboardingComponent onboardingComponent, int kind) {
        this.kind = kind;
        this.viewModel = onboardingComponent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) changedArg).intValue();
                // Value 2 in the low two bits means the caller passed unchanged inputs. Skipping
                // then keeps the earlier output instead of redrawing.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        unitValue = Unit.INSTANCE;
                        return unitValue;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.e0(1573113757);
                CustomColors customColors = (CustomColors) composerImpl2.consume(DesignSystem.textColorsLocal);
                composerImpl2.s(false);
                // The tint is the theme's iconDefault color, so the dismiss icon follows the
                // active design-system colors.
                long ammpColorValue = DesignSystem.ammpColorValue(customColors.iconDefault);
                String dismissLabel = Assertions.dismissLabel(composer, composerImpl2, -618196181);
                OnboardingComponent component = this.viewModel;
                boolean changed = composerImpl2.j(component);
                Object remembered = composerImpl2.rememberedValue();
                // A remembered invoker is reused unless the component check flags a change or the
                // slot is still empty. A fresh invoker binds onDismissTapped to the current
                // component.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ActionInvoker(0, component, OnboardingComponent.class, "onDismissTapped", "onDismissTapped()V", 0, 26);
                    composerImpl2.updateRememberedValue(remembered);
                }
                KFunction dismissFunction = (KFunction) remembered;
                composerImpl2.s(false);
                AppBarActionItem appBarActionItem = new AppBarActionItem(2131230913, ammpColorValue, dismissLabel, (Function0) dismissFunction);
                HeaderComponents.primaryHeader("", null, appBarActionItem, composerImpl2, 54);
                break;
            default:
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        unitValue = Unit.INSTANCE;
                        return unitValue;
                    }
                }
                String changeEmailLabel = AppStrings.current(composer).changeEmailLabel();
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                composerImpl4.e0(362724651);
                OnboardingComponent component2 = this.viewModel;
                boolean changed2 = composerImpl4.j(component2);
                Object remembered2 = composerImpl4.rememberedValue();
                // Same reuse rule as above, binding onChangeEmailTapped, so the row's click target
                // follows the current onboarding component.
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new ActionInvoker(0, component2, OnboardingComponent.class, "onChangeEmailTapped", "onChangeEmailTapped()V", 0, 27);
                    composerImpl4.updateRememberedValue(remembered2);
                }
                KFunction changeEmailFunction = (KFunction) remembered2;
                composerImpl4.s(false);
                ShortcutButtons.labelRow(changeEmailLabel, false, null, (Function0) changeEmailFunction, composerImpl4, 0, 6);
                break;
        }
        unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
