/*
 * Two-case composable lambda that draws a primary header with one app-bar action bound to the
 * captured AccountComponent. Compose calls invoke with the Composer and an int flag word. Both
 * cases build the same kind of AppBarActionItem from the theme's default icon color, a loaded
 * label and a remembered AddressFormActions. They differ only in the key passed to
 * Assertions.loadString and the AddressFormActions kind, 5 or 7. The action object is cached in
 * the composer and rebuilt only when composerImpl.j(account) is true or the cached slot is empty.
 */
package address.form;

import androidx.compose.runtime.Composer;

import app.birthday.AppBarActionItem;
import app.checkout2.AccountComponent;
import app.theme.CustomColors;
import app.theme.DesignSystem;

import androidx.compose.runtime.ComposerImpl;

import resources.Assertions;

import kotlin.Unit;

import ui.header.HeaderComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    /**
     * Any value other than 0 takes the default branch, not just 1.
     */
    public final int kind;
    public final AccountComponent account;

    public CardLambda(AccountComponent accountComponent, int kind) {
        this.kind = kind;
        this.account = accountComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The header is drawn unless the low two bits of the flag word equal 2 and H()
                    // is true; flags 6 gives 6 & 3 = 2, so H() decides, while flags 5 gives 1 and
                    // always draws.
                    if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).H()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.e0(1573113757);
                        // The e0 call before and the s(false) call after bracket this color
                        // lookup, and a second s(false) follows the remember step, so keep these
                        // calls paired when editing.
                        CustomColors colors = (CustomColors) composerImpl.l(DesignSystem.HorizontalLine);
                        composerImpl.s(false);
                        long iconColor = DesignSystem.ammpColorValue(colors.iconDefault);
                        String label = Assertions.loadString(composer, composerImpl, 672692373);
                        AccountComponent accountComponent = this.account;
                        boolean accountChanged = composerImpl.j(accountComponent);
                        Object remembered = composerImpl.S();
                        // A cached action is reused across recompositions. A new
                        // AddressFormActions is stored with p0 only when the account check is true
                        // or S() returns the Composer.Companion.getEmpty() sentinel, as on first
                        // composition.
                        if (accountChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new AddressFormActions(accountComponent, 5);
                            composerImpl.p0(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composerImpl.s(false);
                        // The header title is the empty string, and both branches pass the same
                        // icon id and the constant 390 as the last argument.
                        HeaderComponents.primaryHeader("", new AppBarActionItem(2131230852, iconColor, label, action), null, composerImpl, 390);
                    } else {
                        ((ComposerImpl) composer).Y();
                    }
                    return Unit.INSTANCE;
                }
            // This branch mirrors case 0 except for the label key and kind 7 on
            // AddressFormActions.
            default:
                {
                    Composer composer2 = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).H()) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        composerImpl2.e0(1573113757);
                        CustomColors colors2 = (CustomColors) composerImpl2.l(DesignSystem.HorizontalLine);
                        composerImpl2.s(false);
                        long iconColor2 = DesignSystem.ammpColorValue(colors2.iconDefault);
                        String label2 = Assertions.loadString(composer2, composerImpl2, -359771097);
                        AccountComponent accountComponent2 = this.account;
                        boolean accountChanged2 = composerImpl2.j(accountComponent2);
                        Object remembered2 = composerImpl2.S();
                        if (accountChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new AddressFormActions(accountComponent2, 7);
                            composerImpl2.p0(remembered2);
                        }
                        Function0 action2 = (Function0) remembered2;
                        composerImpl2.s(false);
                        HeaderComponents.primaryHeader("", new AppBarActionItem(2131230852, iconColor2, label2, action2), null, composerImpl2, 390);
                    } else {
                        ((ComposerImpl) composer2).Y();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
