/*
 * Composable header content for the store locator: both kinds read the brand icon colour and a
 * label string, keep a remembered ActionCallback for the view model, and pass them as one
 * AppBarActionItem with an empty title to HeaderComponents.f. The kinds differ only in their group
 * key and in the ActionCallback kind, 0 or 1, and both of those callbacks run the view model's
 * screenState, so tapping the item behaves the same either way.
 */
package app.consent2;

import storelocator2.StoreLocatorComponent;

import androidx.compose.runtime.ComposerImpl;

import app.functions.ComposerConstants;
import androidx.compose.runtime.Composer;

import app.theme.CustomColors;
import app.theme.DesignSystem;

import app.birthday.AppBarActionItem;

import b7.AppStrings;

import kotlin.Unit;

import ui.header.HeaderComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentDialogContent implements Function2 {
    public final int kind;
    public final StoreLocatorComponent viewModel;

    public ConsentDialogContent(StoreLocatorComponent viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    ComposerImpl skippingComposer;
                    // When the second argument's low two bits equal 2 and H() returns true, only
                    // Y() runs and no header is built; for example 6 & 3 is 2 and goes on to test
                    // H(), while 3 & 3 is 3 and always builds.
                    if ((((Number) arg2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).H()) {
                        skippingComposer.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.e0(1573113757);
                        CustomColors colors = (CustomColors) impl.l(DesignSystem.textColorsLocal);
                        impl.s(false);
                        // The icon colour is the iconBrandDefault entry of the CustomColors read
                        // from DesignSystem.textColorsLocal, converted to a long by
                        // DesignSystem.colorValue.
                        long iconColor = DesignSystem.colorValue(colors.iconBrandDefault);
                        String label = AppStrings.b(composer).B6();
                        impl.e0(172119483);
                        StoreLocatorComponent v = this.viewModel;
                        boolean changed = impl.j(v);
                        Object remembered = impl.S();
                        // A new ActionCallback is made and stored through p0 only when j(v)
                        // reports true or S() returns the ComposerConstants.a marker; otherwise
                        // the object returned by S() is reused as the close action.
                        if (changed || remembered == ComposerConstants.a) {
                            remembered = new ActionCallback(v, 0);
                            impl.p0(remembered);
                        }
                        Function0 onClose = (Function0) remembered;
                        impl.s(false);
                        AppBarActionItem item0 = new AppBarActionItem(2131230877, iconColor, label, onClose);
                        HeaderComponents.f("", null, item0, impl, 54);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    ComposerImpl skippingComposer;
                    if ((((Number) arg2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).H()) {
                        skippingComposer.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.e0(1573113757);
                        CustomColors colors = (CustomColors) impl.l(DesignSystem.textColorsLocal);
                        impl.s(false);
                        long iconColor = DesignSystem.colorValue(colors.iconBrandDefault);
                        String label = AppStrings.b(composer).B6();
                        // This branch has its own group key, distinct from the first branch's,
                        // around the same remember logic.
                        impl.e0(888218661);
                        StoreLocatorComponent v = this.viewModel;
                        boolean changed = impl.j(v);
                        Object remembered = impl.S();
                        if (changed || remembered == ComposerConstants.a) {
                            remembered = new ActionCallback(v, 1);
                            impl.p0(remembered);
                        }
                        Function0 onClose = (Function0) remembered;
                        impl.s(false);
                        AppBarActionItem item0 = new AppBarActionItem(2131230877, iconColor, label, onClose);
                        HeaderComponents.f("", null, item0, impl, 54);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
