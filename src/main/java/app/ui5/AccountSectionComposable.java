/*
 * Compose content lambda for the sign-in component whose output depends on kind. Kind 0 draws a
 * primary header whose dismiss action calls onDismissTapped, and any other kind draws a
 * forgot-password button. Both branches return early when Compose reports unchanged inputs and is
 * skipping. Both keep their click callback in the composer's remembered slot, so recomposition
 * reuses it while the same component is passed. The button's callback is a ForgotPasswordAction of
 * kind 2, which takes that class's analytics-and-reset-page path.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.actions.ActionInvoker;
import app.birthday.AppBarActionItem;
import app.strings.AppStrings;
import app.text.Assertions;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import signin.SignInRootComponent2;
import ui.action.ActionButton;
import ui.header.HeaderComponents;

public final class AccountSectionComposable implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the header, and any other value for the forgot-password
     * button.
     */
    public final int kind;
    public final SignInRootComponent2 viewModel;

    public AccountSectionComposable(SignInRootComponent2 signInRootComponent2, int kind) {
        this.kind = kind;
        this.viewModel = signInRootComponent2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) changedArg).intValue();
                // The low two bits of the changed flags equal 2 when no input changed. If the
                // composer is also skipping, drawing is skipped and the earlier output is kept.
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
                // The icon tint comes from the theme's iconDefault color, read through the
                // text-colors composition local just above.
                long ammpColorValue = DesignSystem.ammpColorValue(customColors.iconDefault);
                String dismissLabel = Assertions.dismissLabel(composer, composerImpl2, 1929650440);
                SignInRootComponent2 component = this.viewModel;
                boolean changed = composerImpl2.j(component);
                Object remembered = composerImpl2.rememberedValue();
                // The dismiss invoker is rebuilt only when the component check flags a change or
                // nothing is stored yet. Otherwise the header receives the same callback object
                // across recompositions.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ActionInvoker(0, component, SignInRootComponent2.class, "onDismissTapped", "onDismissTapped()V", 0, 28);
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
                String forgotPasswordLabel = AppStrings.current(composer).forgotPasswordLabel();
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                composerImpl4.e0(1941840817);
                SignInRootComponent2 component2 = this.viewModel;
                boolean changed2 = composerImpl4.j(component2);
                Object remembered2 = composerImpl4.rememberedValue();
                // Same reuse rule as the header branch. Kind 2 routes the click to the
                // forgot-password analytics and reset page.
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new ForgotPasswordAction(component2, 2);
                    composerImpl4.updateRememberedValue(remembered2);
                }
                Function0 function0 = (Function0) remembered2;
                composerImpl4.s(false);
                ActionButton.button(null, forgotPasswordLabel, false, null, false, false, function0, composerImpl4, 196992, 25);
                break;
        }
        unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
