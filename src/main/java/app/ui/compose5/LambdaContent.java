/*
 * Implements a two-argument function that takes a Composer and a Number of flags and uses a fixed
 * id to pick one of nine bodies, mostly screen headers. The constructor pairs the id with a target
 * object, and each branch casts that target to the type it expects. Most branches build a click
 * callback that wraps the target, such as a dismiss, back, toggle or tooltip action, and pass it
 * to a HeaderComponents call or another content function. Callback objects are read back through S
 * and stored through p0. They are rebuilt only when j returns true for the target or S yields
 * ComposerConstants.EMPTY.
 */
package app.ui.compose5;

import app.checkout2.GiftMessageComponent;

import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import app.functions.ComposerEmpty;

import app.signin.SignInHelper;

import androidx.compose.material3.V1_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.Modifier;

import com.bumptech.glide.e_2;
import com.squareup.picasso.r_2;

import kotlin.Unit;

import app.theme.CustomColors;
import app.theme.DesignSystem;

import callables.ClickActionAdapter;

import app.confirmation.EmailZipComponent;
import app.confirmation.EmailZipComponentWrapper;

import app.actions2.ReferenceInvoker;

import app.demo.ComponentContextDelegate;
import app.demo.PrivacyLegalComponent;
import app.demo.ProductDetailComponent;
import app.demo.ProductDetailListener;

import app.melrivo.DemoScreen;

import ui.header.HeaderComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui6.DeferredAction;
import app.ui6.ToggleLambdaKeys;
import app.ui6.ToggleRunner;

import app.birthday.AppBarActionItem;

import callbacks.CallbackAdapter;

import rewards.RewardsComponent;

import strings.AppStrings;

import text.ComposeText;

public final class LambdaContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 through 7 each have their own body, and every other value,
     * including negatives, takes the default branch.
     */
    public final int id;
    /**
     * Each branch casts this object to its own type, so it must match the id: EmailZipComponent
     * for 0, EmailZipComponentWrapper for 1, e_2 for 2, DemoScreen for 3, ComponentContextDelegate
     * for 4, PrivacyLegalComponent for 5, GiftMessageComponent for 6, ProductDetailComponent for
     * 7, and RewardsComponent otherwise. A mismatch throws ClassCastException once the body runs
     * past the skip check.
     */
    public final Object target;

    public LambdaContent(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Casts composer to Composer and flags to Number on every call, so other argument types throw
     * ClassCastException. The result is Unit.INSTANCE whether the body ran or was skipped.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        // Each id selects one composable body; when the low flag bits are 2 and the composer can skip, the body is skipped.
        switch (this.id) {
            case 0:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    // Only the two low bits of flags are tested: flags 6 (binary 110) gives 2 and
                    // may skip, while 7 gives 3 and always runs the body. The ComposerImpl cast
                    // and the H call happen only when that test passes, because && short-circuits.
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        composerImpl.e0(1573113757);
                        CustomColors colors = (CustomColors) composerImpl.l(DesignSystem.textColorsLocal);
                        composerImpl.s(false);
                        // The iconDefault entry of the colors read from
                        // DesignSystem.textColorsLocal becomes the long color of the action item.
                        long color = DesignSystem.colorValue(colors.iconDefault);
                        String description = ComposeText.label(current, composerImpl, 2082381787);
                        EmailZipComponent component = (EmailZipComponent) target;
                        boolean changed = composerImpl.j(component);
                        Object cached = composerImpl.S();
                        // A new ReferenceInvoker bound to onDismissTapped is created and stored
                        // through p0 only when j returns true for this component or S returns the
                        // EMPTY marker. Otherwise the object S returned is reused as it is.
                        if (changed || cached == ComposerConstants.EMPTY) {
                            cached = new ReferenceInvoker(0, component, EmailZipComponent.class, "onDismissTapped", "onDismissTapped()V", 0, 14);
                            composerImpl.p0(cached);
                        }
                        // The cached value is cast to ClickActionAdapter and then to Function0, so
                        // whatever S yields here must implement both types.
                        ClickActionAdapter reference = (ClickActionAdapter) cached;
                        composerImpl.s(false);
                        Function0 onDismiss = (Function0) reference;
                        // The title is empty and the action item goes in the third argument, after
                        // a null second argument. Cases 4 and 7 put it in the second argument
                        // instead.
                        HeaderComponents.primaryHeader("", null, new AppBarActionItem(2131230913, color, description, onDismiss), composerImpl, 54);
                    }
                    return Unit.INSTANCE;
                }
            // Same body as case 0 except for the EmailZipComponentWrapper target, the key passed
            // to ComposeText.label, and the last ReferenceInvoker argument, which is 15 instead of
            // 14.
            case 1:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        composerImpl.e0(1573113757);
                        CustomColors colors = (CustomColors) composerImpl.l(DesignSystem.textColorsLocal);
                        composerImpl.s(false);
                        long color = DesignSystem.colorValue(colors.iconDefault);
                        String description = ComposeText.label(current, composerImpl, -1527733689);
                        EmailZipComponentWrapper component = (EmailZipComponentWrapper) target;
                        boolean changed = composerImpl.j(component);
                        Object cached = composerImpl.S();
                        if (changed || cached == ComposerConstants.EMPTY) {
                            cached = new ReferenceInvoker(0, component, EmailZipComponentWrapper.class, "onDismissTapped", "onDismissTapped()V", 0, 15);
                            composerImpl.p0(cached);
                        }
                        ClickActionAdapter reference = (ClickActionAdapter) cached;
                        composerImpl.s(false);
                        Function0 onDismiss = (Function0) reference;
                        HeaderComponents.primaryHeader("", null, new AppBarActionItem(2131230913, color, description, onDismiss), composerImpl, 54);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        // Passes the target, cast to e_2, straight to
                        // HeaderComponents.headerContent, with no cached callback.
                        HeaderComponents.headerContent((e_2) target, current, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        // Uses the DemoScreen's eventName as the header title and leaves both
                        // action arguments null.
                        HeaderComponents.primaryHeader(((DemoScreen) target).eventName, null, null, current, 432);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        composerImpl.e0(1573113757);
                        CustomColors colors = (CustomColors) composerImpl.l(DesignSystem.textColorsLocal);
                        composerImpl.s(false);
                        // Unlike cases 0 and 1, the color comes from iconBrandDefault, and the
                        // invoker below binds onBackClicked with a last argument of 20.
                        long color = DesignSystem.colorValue(colors.iconBrandDefault);
                        String description = r_2.i(current, composerImpl, 208577896);
                        ComponentContextDelegate component = (ComponentContextDelegate) target;
                        boolean changed = composerImpl.j(component);
                        Object cached = composerImpl.S();
                        if (changed || cached == ComposerConstants.EMPTY) {
                            cached = new ReferenceInvoker(0, component, ComponentContextDelegate.class, "onBackClicked", "onBackClicked()V", 0, 20);
                            composerImpl.p0(cached);
                        }
                        ClickActionAdapter reference = (ClickActionAdapter) cached;
                        composerImpl.s(false);
                        Function0 onBack = (Function0) reference;
                        // Here the action item is the second argument and the third is null.
                        HeaderComponents.primaryHeader("", new AppBarActionItem(2131230852, color, description, onBack), null, composerImpl, 390);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        // Two callbacks are prepared: onToggle depends on the component, while
                        // secondAction depends on nothing from the target.
                        composerImpl.e0(-798439817);
                        PrivacyLegalComponent component = (PrivacyLegalComponent) target;
                        boolean changed = composerImpl.j(component);
                        Object cached = composerImpl.S();
                        // The EMPTY marker is kept in a local because both cached values are
                        // compared against it.
                        ComposerEmpty empty = ComposerConstants.EMPTY;
                        if (changed || cached == empty) {
                            cached = new ToggleRunner(component, 0);
                            composerImpl.p0(cached);
                        }
                        Function0 onToggle = (Function0) cached;
                        composerImpl.s(false);
                        Modifier$Companion modifier = Modifier.Companion;
                        composerImpl.e0(-798436612);
                        Object cachedSecond = composerImpl.S();
                        // The second value is built only when S returns EMPTY, with no j check.
                        // Once stored, it is reused no matter which PrivacyLegalComponent is the
                        // target.
                        if (cachedSecond == empty) {
                            cachedSecond = new com.adobe.marketing.mobile.t_2(4);
                            composerImpl.p0(cachedSecond);
                        }
                        Function0 secondAction = (Function0) cachedSecond;
                        composerImpl.s(false);
                        // Both callbacks and Modifier.Companion go to SignInHelper.SignInContent,
                        // and this branch draws no header.
                        SignInHelper.SignInContent(432, composerImpl, modifier, onToggle, secondAction);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        composerImpl.e0(-1924180684);
                        GiftMessageComponent component = (GiftMessageComponent) target;
                        boolean changed = composerImpl.j(component);
                        Object cached = composerImpl.S();
                        if (changed || cached == ComposerConstants.EMPTY) {
                            // DeferredAction wraps the gift message component with the value 1 and
                            // is rebuilt under the same j-or-EMPTY rule as the other branches.
                            cached = new DeferredAction(component, 1);
                            composerImpl.p0(cached);
                        }
                        Function0 action = (Function0) cached;
                        composerImpl.s(false);
                        // The action is the first argument to V1_2.g, together with
                        // ToggleLambdaKeys.cachedBlockB. The remaining slots get null or false.
                        V1_2.g(action, null, false, null, null, ToggleLambdaKeys.cachedBlockB, composerImpl, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        composerImpl.e0(-1135383675);
                        ProductDetailComponent component = (ProductDetailComponent) target;
                        boolean changed = composerImpl.j(component);
                        Object cached = composerImpl.S();
                        if (changed || cached == ComposerConstants.EMPTY) {
                            // The invoker names ProductDetailListener as its owner class rather
                            // than the component's own class and binds onBack with a last argument
                            // of 28. It is stored through p0 before being assigned to cached,
                            // which ends in the same state as the other branches.
                            ReferenceInvoker invoker = new ReferenceInvoker(0, component, ProductDetailListener.class, "onBack", "onBack()V", 0, 28);
                            composerImpl.p0(invoker);
                            cached = invoker;
                        }
                        ClickActionAdapter reference = (ClickActionAdapter) cached;
                        composerImpl.s(false);
                        // Colors are read after the callback is prepared, the reverse of cases 0,
                        // 1 and 4, and the color comes from textDefault rather than an icon entry.
                        composerImpl.e0(1573113757);
                        CustomColors colors = (CustomColors) composerImpl.l(DesignSystem.textColorsLocal);
                        composerImpl.s(false);
                        long color = DesignSystem.colorValue(colors.textDefault);
                        // The content description comes from AppStrings rather than from a label
                        // helper.
                        String description = AppStrings.current(composerImpl).backDescription();
                        HeaderComponents.primaryHeader("", new AppBarActionItem(2131230852, color, description, (Function0) reference), null, composerImpl, 390);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for every id outside 0 to 7. It builds a header titled from
                    // AppStrings.headerTitle, with a tooltip action bound to the RewardsComponent.
                    Composer current = (Composer) composer;
                    ComposerImpl skipped;
                    if ((((Number) flags).intValue() & 3) == 2 && (skipped = (ComposerImpl) current).H()) {
                        skipped.Y();
                    } else {
                        String title = AppStrings.current(current).headerTitle();
                        ComposerImpl composerImpl = (ComposerImpl) current;
                        composerImpl.e0(1573113757);
                        CustomColors colors = (CustomColors) composerImpl.l(DesignSystem.textColorsLocal);
                        composerImpl.s(false);
                        long color = DesignSystem.colorValue(colors.iconBrandDefault);
                        String description = AppStrings.current(current).tooltipDescription();
                        // This e0 call is paired with the s(false) after the callback is cached,
                        // just as the e0 above is paired with the s(false) right after the color
                        // lookup.
                        composerImpl.e0(-1637728692);
                        RewardsComponent rewardsComponent = (RewardsComponent) target;
                        boolean changed = composerImpl.j(rewardsComponent);
                        Object cached = composerImpl.S();
                        if (changed || cached == ComposerConstants.EMPTY) {
                            // CallbackAdapter takes the rewards component and the value 13 and is
                            // rebuilt under the same j-or-EMPTY rule.
                            cached = new CallbackAdapter(rewardsComponent, 13);
                            composerImpl.p0(cached);
                        }
                        Function0 onTooltip = (Function0) cached;
                        composerImpl.s(false);
                        // This is the only branch that calls secondaryHeader; the action item goes
                        // in its third argument.
                        HeaderComponents.secondaryHeader(title, null, new AppBarActionItem(2131230877, color, description, onTooltip), composerImpl, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
