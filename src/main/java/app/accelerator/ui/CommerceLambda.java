/*
 * Packs the arguments of one composable call into six untyped slots plus a flags int, so the call
 * can be replayed later through invoke(composer, changed). Each constructor writes its arguments
 * into the slots in its own order and either fixes the kind or takes it as a parameter. invoke
 * switches on that kind, casts the slots back and calls the matching composable from
 * AcceleratorComposables, OrderScreens, FilterSheetsKt, HomeComposables, DetailComposables,
 * LoadingComposables, CommerceComposables or CardComposables. A slot's type depends on kind, so a
 * constructor and the case that reads it must agree on slot positions or the casts throw
 * ClassCastException.
 */
package app.accelerator.ui;

import androidx.compose.runtime.MutableState;

import app.screen.actions.LambdaDispatcher;

import app.account3.LoyaltyMember;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.I_2;

import app.basket.model.PaymentMethodData;

import app.birthday.CardComposables;

import app.cards.LargeCardTopInfo;
import app.cards.LargePriceCard;

import app.checkout2.CheckoutComponent;
import checkout.ContentPadding;

import app.color.Color2;

import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize;
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonVariant;
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import common.DetailComposables;
import app.support.FilterSheetsKt;
import app.support.HomeComposables;

import app.home2.HomePageHeaderComponent;

import app.home.state.HomeComponent;
import app.home.state.HomeTabContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import loading.LoadingComposables;

import wallet.model.PromoDisplayItem;

import app.navigation.ComponentDelegate;

import app.components.LargeCardPromo;

import app.util.OrderScreens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

public final class CommerceLambda implements Function2 {

    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * The six slots have no fixed type; for example first holds a HomeComponent for kind 6 but a
     * LargeCardPromo for kind 8, and invoke casts each slot per case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Flags captured with the original call; every case passes them on with the lowest bit set,
     * through B0.b_2.D.
     */
    public final int changed;

    /**
     * Kind 6, replaying HomeRewardsCard: the slots are filled first to sixth in the same order as
     * that composable's parameters.
     */
    public CommerceLambda(HomeComponent state, Modifier modifier, HomeTabContent tabContent, MutableState expandedState, HomePageHeaderComponent header, LoyaltyMember member, int changed) {
        this.kind = 6;
        this.first = state;
        this.second = modifier;
        this.third = tabContent;
        this.fourth = expandedState;
        this.fifth = header;
        this.sixth = member;
        this.changed = changed;
    }

    /**
     * Kind 8, replaying DetailSection: modifier goes to second and promo to first, and case 8
     * reads them back in that swapped order.
     */
    public CommerceLambda(Modifier modifier, LargeCardPromo promo, I_2 layoutValue, MutableState state, Function4 content, Function3 action, int changed) {
        this.kind = 8;
        this.second = modifier;
        this.first = promo;
        this.third = layoutValue;
        this.fourth = state;
        this.fifth = content;
        this.sixth = action;
        this.changed = changed;
    }

    /**
     * Matches the slot reads of kinds 10, 11 and the default cardActions case, which all take text
     * from first and modifier from second; onClick lands in sixth and onAction in fifth, and each
     * of those cases passes sixth before fifth.
     */
    public CommerceLambda(Modifier modifier, String text, Object secondValue, Object thirdValue, Function0 onClick, hm.e_2 onAction, int changed, int id) {
        this.kind = id;
        this.second = modifier;
        this.first = text;
        this.third = secondValue;
        this.fourth = thirdValue;
        this.sixth = onClick;
        this.fifth = onAction;
        this.changed = changed;
    }

    /**
     * Kind 7, replaying RewardsCtaSection: unlike kind 8, layoutValue goes to fourth, state to
     * fifth, content to sixth and onChange to third, and case 7 reads them from exactly those
     * slots.
     */
    public CommerceLambda(Modifier modifier, LargePriceCard card, I_2 layoutValue, MutableState state, Function4 content, Function2 onChange, int changed) {
        this.kind = 7;
        this.second = modifier;
        this.first = card;
        this.fourth = layoutValue;
        this.fifth = state;
        this.sixth = content;
        this.third = onChange;
        this.changed = changed;
    }

    /**
     * Takes any kind; its layout matches the slot reads of cases 3 and 9, where sixth and second
     * are read back as the two callbacks (Function0 for kind 3, Function1 for kind 9).
     */
    public CommerceLambda(Object pwaAccountData, Object lambdaDispatcher, Object mainActivity, Object applyOperation, hm.e_2 pointsAccountSectionComp, Object productUpdates, int i, int id) {
        this.kind = id;
        this.first = pwaAccountData;
        this.third = lambdaDispatcher;
        this.fourth = mainActivity;
        this.fifth = applyOperation;
        this.sixth = pointsAccountSectionComp;
        this.second = productUpdates;
        this.changed = i;
    }

    /**
     * Matches the slot reads of cases 0, 1 and 2: first is the list or PromoDisplayItem, third and
     * fourth the first two Function2 arguments, fifth and sixth hold thirdAction and onClick, and
     * extra in second is cast to a Modifier for kinds 0 and 1 but to a Function0 for kind 2.
     */
    public CommerceLambda(Object item, Function2 firstAction, Function2 secondAction, Function0 onClick, Function2 thirdAction, Object extra, int changed, int id) {
        this.kind = id;
        this.first = item;
        this.third = firstAction;
        this.fourth = secondAction;
        this.sixth = onClick;
        this.fifth = thirdAction;
        this.second = extra;
        this.changed = changed;
    }

    /**
     * Kind 4, replaying ItemList: visibility is stored in second and prices in third, and case 4
     * passes first, third, fourth, fifth, second, sixth in that order.
     */
    public CommerceLambda(String itemName, ArrayList prices, String unitPriceText, Color2 priceColor, Integer visibility, Function0 onClick, int changed) {
        this.kind = 4;
        this.first = itemName;
        this.third = prices;
        this.fourth = unitPriceText;
        this.fifth = priceColor;
        this.second = visibility;
        this.sixth = onClick;
        this.changed = changed;
    }

    /**
     * Kind 5, replaying showFilterBottomSheet: onClearAll sits in second and onDismiss in sixth,
     * and the case passes the dismiss callback before the delegate and dispatcher.
     */
    public CommerceLambda(List categoryList, SheetState sheetState, Function0 onDismiss, ComponentDelegate delegate, LambdaDispatcher dispatcher, Function0 onClearAll, int changed) {
        this.kind = 5;
        this.first = categoryList;
        this.third = sheetState;
        this.sixth = onDismiss;
        this.fourth = delegate;
        this.fifth = dispatcher;
        this.second = onClearAll;
        this.changed = changed;
    }

    /**
     * Called with a Composer and a boxed Integer; renders the captured arguments again into the
     * given Composer through the composable chosen by kind, then returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 through 11 have their own case; any other value, negative ones included, falls
        // to default and renders cardActions.
        switch (this.kind) {
            case 0: {
                Composer pointsListComp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The second argument is only cast and never read; the flags passed on come from
                // the captured field with bit 1 set, so changed 6 becomes 7 before B0.b_2.D.
                int updatedFlags = B0.b_2.D(this.changed | 1);
                Object items = this.first;
                Function2 fifthAction = (Function2) this.fifth;
                Modifier modifier = (Modifier) this.second;
                AcceleratorComposables.PointsList((List) items, (Function2) this.third, (Function2) this.fourth, (Function0) this.sixth,
                        fifthAction, modifier, pointsListComp, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer compComp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = B0.b_2.D(this.changed | 1);
                Function0 onAccelerateClick = (Function0) this.sixth;
                Modifier itemActionsComp = (Modifier) this.second;
                AcceleratorComposables.AcceleratorCard((PromoDisplayItem) this.first, (Function2) this.third, (Function2) this.fourth,
                        (Function2) this.fifth, onAccelerateClick, itemActionsComp, compComp, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer expandeddialogcomp = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int j = B0.b_2.D(this.changed | 1);
                // Here the second slot holds a Function0 rather than a Modifier, so a kind-2
                // lambda must be built with a callback in that position.
                AcceleratorComposables.ExpandedAcceleratorDialog((PromoDisplayItem) this.first, (Function2) this.third, (Function2) this.fourth,
                        (Function0) this.sixth, (Function2) this.fifth, (Function0) this.second,
                        expandeddialogcomp, j);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer paymentmethodrowcomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The local named Function1 is the int flags value, passed as the last argument.
                int Function1 = B0.b_2.D(this.changed | 1);
                CheckoutComponent checkoutUiState = (CheckoutComponent) this.first;
                PaymentMethodData selectedPaymentMethod = (PaymentMethodData) this.third;
                ArrayList paymentMethods = (ArrayList) this.fifth;
                Function0 onPaymentMethodSelected = (Function0) this.sixth;
                Function0 onAddPaymentMethodClick = (Function0) this.second;
                // Padding comes from fourth and the ArrayList of payment methods from fifth; the
                // two Function0 callbacks are passed as sixth, then second.
                OrderScreens.PaymentMethodRow(checkoutUiState, selectedPaymentMethod, (ContentPadding) this.fourth, paymentMethods,
                        onPaymentMethodSelected, onAddPaymentMethodClick, paymentmethodrowcomp,
                        Function1);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer itemListcomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int m = B0.b_2.D(this.changed | 1);
                ArrayList finalPriceFormatted = (ArrayList) this.third;
                Integer originalPriceVisibility = (Integer) this.second;
                Function0 unitPriceVisibility = (Function0) this.sixth;
                OrderScreens.ItemList((String) this.first, finalPriceFormatted, (String) this.fourth, (Color2) this.fifth,
                        originalPriceVisibility, unitPriceVisibility, itemListcomp, m);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer showfilterbottomSheetcomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int n = B0.b_2.D(this.changed | 1);
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.fifth;
                Function0 onClearAll = (Function0) this.second;
                FilterSheetsKt.showFilterBottomSheet((List) this.first, (SheetState) this.third, (Function0) this.sixth, (ComponentDelegate) this.fourth, lambdaDispatcher, onClearAll,
                        showfilterbottomSheetcomp, n);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer homeRewardsCardcomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int p = B0.b_2.D(this.changed | 1);
                HomeComponent state = (HomeComponent) this.first;
                HomePageHeaderComponent homePageHeaderSectionComp = (HomePageHeaderComponent) this.fifth;
                LoyaltyMember headerSectionComp = (LoyaltyMember) this.sixth;
                HomeComposables.HomeRewardsCard(state, (Modifier) this.second, (HomeTabContent) this.third, (MutableState) this.fourth, homePageHeaderSectionComp,
                        headerSectionComp, homeRewardsCardcomp, p);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer ctaSectionComp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int q = B0.b_2.D(this.changed | 1);
                LargePriceCard rewardDetailsSectionComp = (LargePriceCard) this.first;
                Function4 navController = (Function4) this.sixth;
                Function2 searchSortState = (Function2) this.third;
                HomeComposables.RewardsCtaSection((Modifier) this.second, rewardDetailsSectionComp, (I_2) this.fourth, (MutableState) this.fifth, navController,
                        searchSortState, ctaSectionComp, q);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer detailSectioncomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int r = B0.b_2.D(this.changed | 1);
                Function4 sectionComp = (Function4) this.fifth;
                Function3 backStackEntry = (Function3) this.sixth;
                DetailComposables.DetailSection((Modifier) this.second, (LargeCardPromo) this.first, (I_2) this.third, (MutableState) this.fourth, sectionComp,
                        backStackEntry, detailSectioncomp, r);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer loadingSectioncomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int s = B0.b_2.D(this.changed | 1);
                List previewItemPromoName = (List) this.fourth;
                List promotion = (List) this.fifth;
                Function1 stateManager = (Function1) this.sixth;
                Function1 failure = (Function1) this.second;
                // first must be the Modifier.Companion object itself; a chained Modifier stored in
                // that slot would fail this cast.
                LoadingComposables.LoadingSection((Modifier.Companion) this.first, (String) this.third, previewItemPromoName, promotion, stateManager, failure, loadingSectioncomp, s);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer ctaButtonRowcomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int t = B0.b_2.D(this.changed | 1);
                Function0 onButton2Click = (Function0) this.sixth;
                Function0 onButton1Click = (Function0) this.fifth;
                // Passes sixth before fifth, so the constructor's onClick reaches the parameter
                // position that follows ButtonVariant.
                CommerceComposables.CtaButtonRow((Modifier) this.second, (String) this.first, (ButtonSize) this.third, (ButtonVariant) this.fourth,
                        onButton2Click, onButton1Click, ctaButtonRowcomp, t);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer ctaWithSecondaryLinkcomp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int u = B0.b_2.D(this.changed | 1);
                Function0 onLinkClick = (Function0) this.sixth;
                Function0 buttonPrimary = (Function0) this.fifth;
                CommerceComposables.CtaWithSecondaryLink((Modifier) this.second, (String) this.first, (String) this.third, (ButtonSize) this.fourth,
                        onLinkClick, buttonPrimary, ctaWithSecondaryLinkcomp, u);
                return Unit.INSTANCE;
            }
            // Reads fifth as a Function1, unlike the Function0 callbacks that kinds 10 and 11 read
            // from the same slot.
            default: {
                Composer cardActionscomp0 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int v0 = B0.b_2.D(this.changed | 1);
                CardComposables.cardActions((Modifier) this.second, (String) this.first, (LargeCardTopInfo) this.third, (LargePriceCard) this.fourth,
                        (Function0) this.sixth, (Function1) this.fifth, cardActionscomp0, v0);
                return Unit.INSTANCE;
            }
        }
    }
}
