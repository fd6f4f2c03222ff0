/*
 * Packs one of thirty composable calls into a single two-argument function object. caseIndex picks
 * the target, firstArg and secondArg hold its two data arguments, and changedFlags seeds the flags
 * passed along. When invoked with a Composer and an Integer, invoke casts the stored arguments to
 * the types that target expects, calls it with the composer and flags derived from changedFlags,
 * and returns Unit. Nothing is computed or cached between calls, so each invocation repeats the
 * same call with the same stored objects.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.account2.AccountDetailsComponent;
import app.account2.AccountLandingComponent;
import app.account2.PointsHistoryComponent;
import app.account2.PrivacyPortalComponent;
import actions.ActionConfig;
import actions.ActionState;
import actionviews.ActionScreens;
import actionviews.DrawableRenderer;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.v_2;
import app.components.Ingredients;
import app.checkout2.CheckoutPageComponent;
import content.ContentRenderer;
import content.ContentState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import bj.ProductComposablesKt;
import kotlin.Unit;
import launcher.NavigatorScreens;
import app.listing2.ProductDetailComponent;
import app.listing2.VariantDetails;
import localization.LocalizedTextRenderer;
import app.product.ProductDetails;
import modal.SectionStyle;
import caldatra.AppNavigator;
import app.offers.OfferDetailsComponent;
import app.checkout3.OnboardingComponent;
import pager.PagerTabsData;
import app.ui3.PlayerManager;
import app.rewards2.RewardsScreens;
import app.rewards.RewardDetailsComponent;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import screens.OfferComposables;
import shop.DelegatingComponent;
import signin.SignInContextComponent;
import signin.SignInRootComponent;
import support.AccountUnavailableScreens;
import app.support.CardScreens;
import support.DealScreens;
import app.support.FormScreens;
import app.support.LifecycleAndScrollUtils;
import support.OnboardingScreens;
import support.PlayerScreens;
import app.support.RewardComposables;
import support.ShopScreens;
import support.ShopViewModel;
import app.component.base.LocalizedString;
import app.color.TypographyStyle;
import account.onboarding.AccountUnavailableComponent;
import wallet.model.SmallOffer;
import wallet.model.TodayDealDetails;

// Restart lambda for one of several two-argument composables, chosen by caseIndex.
public final class ComposableInvoker implements Function2 {
    /**
     * Values 0 to 28 select a specific target; any other value, negative ones included, falls to
     * the default branch and renders AccountUnavailableScreens.show.
     */
    public final int caseIndex;
    /**
     * Typed only as Object, so the creator must pass the type the chosen case casts to; a non-null
     * object of another type makes invoke throw ClassCastException when it runs, not when this
     * object is built.
     */
    public final Object firstArg;
    /**
     * Same rule as firstArg; in many cases this is a Modifier, in others a callback, a style or a
     * second data object.
     */
    public final Object secondArg;
    /**
     * Stored unchanged; every branch sets its lowest bit and runs it through
     * ComposeHelpers.updateChangedFlags before use, so a value of 0 arrives there as 1.
     */
    public final int changedFlags;

    /**
     * The parameter order puts caseIndex last, unlike the field order, so positional callers must
     * not swap changedFlags and caseIndex: both are ints and the compiler will not catch it.
     */
    public ComposableInvoker(Object firstArg, Object secondArg, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once into a local; the field is final, so the branch chosen never changes for a
        // given instance.
        int caseIndex2 = this.caseIndex;
        switch (caseIndex2) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: with changedFlags 6 the flags handed on are updateChangedFlags(7); the
                // ProductDetails and the Function1 callback must sit in firstArg and secondArg in
                // that order.
                ProductComponents.ProductSubMenu((ProductDetails) this.firstArg, (Function1) this.secondArg, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the Modifier comes first and the VariantDetails second, the reverse of most
                // other branches that take a Modifier.
                ProductComponents.VariantSizeSelector((Modifier) this.firstArg, (VariantDetails) this.secondArg, composer2, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // A String and a SectionStyle; a null String is not rejected here, since a cast of
                // null succeeds.
                ProductComponents.SectionHeader((String) this.firstArg, (SectionStyle) this.secondArg, composer3, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument is a no-argument callback here, not a one-argument one as in
                // case 0.
                ProductComponents.ProductDetailsSection((ProductDetails) this.firstArg, (Function0) this.secondArg, composer4, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Takes an Ingredients object with a one-argument callback, as case 0 does with
                // ProductDetails.
                CommerceComposables.ingredientsSection((Ingredients) this.firstArg, (Function1) this.secondArg, composer5, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommerceComposables.ReviewSection((ProductDetailComponent) this.firstArg, (Modifier) this.secondArg, composer6, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 6 to 8 all route to OfferComposables; the SmallOffer sits in secondArg
                // here but in firstArg in case 8, so creators must place it per case.
                OfferComposables.showReviewEntry((OfferDetailsComponent) this.firstArg, (SmallOffer) this.secondArg, composer7, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                OfferComposables.showStyledLabel((String) this.firstArg, (TypographyStyle) this.secondArg, composer8, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                OfferComposables.showDescription((SmallOffer) this.firstArg, (Modifier) this.secondArg, composer9, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShopScreens.render((DelegatingComponent) this.firstArg, (Modifier) this.secondArg, composer10, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                DealScreens.renderTabPager((PagerTabsData) this.firstArg, (Modifier) this.secondArg, composer11, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Like case 1, the Modifier is in firstArg and the data object in secondArg.
                DealScreens.renderHeader((Modifier) this.firstArg, (TodayDealDetails) this.secondArg, composer12, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                // Here firstArg is the receiver: ContentRenderer.render is an instance method, so
                // a null firstArg throws NullPointerException instead of reaching a target.
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ContentRenderer) this.firstArg).render((ContentState) this.secondArg, composer13, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                RewardComposables.RewardCarousel((RewardDetailsComponent) this.firstArg, (Modifier) this.secondArg, composer14, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShopViewModel.showBrowser((app.webview.BrowserComponent) this.firstArg, (Modifier) this.secondArg, composer15, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerScreens.showPlayer((v_2) this.firstArg, (PlayerManager) this.secondArg, composer16, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both arguments are state holders, a MutableState and a LazyListState, and the
                // target receives the caller's own objects, not new ones.
                LifecycleAndScrollUtils.bindScrollState((MutableState) this.firstArg, (LazyListState) this.secondArg, composer17, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProductComposablesKt.showTopBar((AccountDetailsComponent) this.firstArg, (Modifier) this.secondArg, composer18, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.c_2.b((AccountLandingComponent) this.firstArg, (Modifier) this.secondArg, composer19, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This target takes its arguments in a different order: flags first, then the
                // composer, then the component and the Modifier.
                com.bumptech.glide.d_2.a(ComposeHelpers.updateChangedFlags(this.changedFlags | 1), composer20, (CheckoutPageComponent) this.firstArg, (Modifier) this.secondArg);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.e_2.a((PrivacyPortalComponent) this.firstArg, (Modifier) this.secondArg, composer21, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                RewardsScreens.AccountAvatarBar((PointsHistoryComponent) this.firstArg, (Modifier) this.secondArg, composer22, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both arguments share the LocalizedString type, so swapping them at construction
                // compiles and casts without error but passes them reversed.
                LocalizedTextRenderer.render((LocalizedString) this.firstArg, (LocalizedString) this.secondArg, composer23, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Takes an Activity, so an instance built for this branch keeps a reference to
                // that Activity for as long as the function object lives.
                NavigatorScreens.launch((Activity) this.firstArg, (AppNavigator) this.secondArg, composer24, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).getClass();
                OnboardingScreens.ScreenContent((OnboardingComponent) this.firstArg, (Modifier) this.secondArg, composer25, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).getClass();
                FormScreens.showBanner((SignInRootComponent) this.firstArg, (Modifier) this.secondArg, composer26, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).getClass();
                CardScreens.showContextContent((SignInContextComponent) this.firstArg, (Modifier) this.secondArg, composer27, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActionScreens.show((ActionState) this.firstArg, (ActionConfig) this.secondArg, composer28, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                // As in case 12, firstArg is the receiver of an instance call, here
                // DrawableRenderer.render, and must not be null.
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((DrawableRenderer) this.firstArg).render((Drawable) this.secondArg, composer29, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for caseIndex 29 and for every value outside 0 to 28.
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountUnavailableScreens.show((AccountUnavailableComponent) this.firstArg, (Modifier) this.secondArg, composer30, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
