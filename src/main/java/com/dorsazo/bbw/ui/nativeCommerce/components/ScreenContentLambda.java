/*
 * Holds three untyped argument slots, a changed mask and an id, and on invoke calls one of thirty
 * composables with the slots cast to that composable's parameter types. Ids 0 to 28 each have
 * their own branch, and every other id falls through to PromoBanner in default. Two constructors
 * set id themselves (17 and 2); the other three take it from the caller. With those three, the
 * stored values must fit the casts of the chosen branch, or invoke throws ClassCastException
 * before any composable runs. The constructors differ mainly in argument order, and some of those
 * orders match how particular branches read the slots.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import activity.ActivityContentKt;

import actions.ShopActions;

import android.app.Activity;
import android.content.Context;

import banner.BannerData;

import app.basket.BasketPageKt;

import app.basket.model.BasketItem;

import app.birthday.BirthdayComponents;
import app.birthday.CardComposables;
import app.birthday.DeliveryCardKt;
import app.birthday.MultipleOrderButtonKt;
import app.birthday.TopOffersComponentsKt;

import app.components.AppConfig;
import app.components.Ingredients;
import app.components.Price;
import app.components.TopOffersCarousel;
import app.components.TopOffersCarouselComponent;

import app.color.Color2;

import content.ContentKt;

import contentmodel.ContentData;
import contentmodel.ContentStyle;

import app.content.model.ImageTextModule2;

import kotlin.Unit;

import data.DealDetails;
import data.NutritionDetails;
import wallet.model.RewardDetails;

import deals.DealActions;

import feed.FeedKt;

import feedmodel.FeedEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import graphics.ImageAsset;

import app.demo.HeaderData;

import listing.ListingItem;
import app.listing2.ProductListComponent;

import material.MaterialComponents;
import material.MaterialIcons;

import modules.NutritionKt;
import app.util.PromoUtils;

import navigation.NavigationTarget;

import nutrition.NutritionItem;

import offers.OfferType;

import orders.DeliveryInfo;
import app.cards.LargePromoPriceCardSubInfo;
import orders.OrderGroup;

import pdf.PdfModuleKt;
import pdf.PdfScope;

import app.ui.components.ProxyUtils;

import rewards.RewardActions;

import androidx.compose.runtime.Composer;
import runtime.CompositionValue;
import androidx.compose.runtime.MutableState;
import runtime.RecompositionHandlerKt;

import app.support.BannerSections;
import shared.DealCardKt;
import app.support.LazyFactory;
import app.support.RewardComposables;

import shop.DelegatingComponent;
import shop.ShopComponent;

import app.ui6.StoryScreenKt;

import text.TextState;

import textstyle.TextStyleData;

public final class ScreenContentLambda implements Function2 {
    /** Selects which composable {@link #invoke} restarts. */
    public final int id;
    /**
     * Its type depends on id, for example a ProductListComponent for id 1, a Modifier for ids 8, 9
     * and 11 to 13, or a Function3 for id 19.
     */
    public final Object primary;
    /**
     * Branches whose composable takes a String first read it from here (ids 2, 6, 18, 19 and
     * default); for ids 10 and 22 it holds the Modifier instead.
     */
    public final Object secondary;
    /**
     * In fifteen branches this is a function type: Function0 for ids 0, 2, 16, 19, 21, 22, 23, 25,
     * 28 and default, Function1 for 9 and 12, Function2 for 20 and 27, and Function4 for 26.
     */
    public final Object tertiary;
    public final int changed;

    /**
     * Sets id to 17 and stores modifier, value and icon in primary, secondary and tertiary, the
     * slots case 17 casts back to Modifier, CompositionValue and ImageAsset.
     */
    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, CompositionValue value, ImageAsset icon, int changed) {
        id = 17;
        ImageAsset defaultIcon = MaterialIcons.DEFAULT;
        primary = modifier;
        secondary = value;
        tertiary = icon;
        this.changed = changed;
    }

    /**
     * General form with changed second and id last; nothing checks that id is within 0 to 28, and
     * any other value reaches the default branch.
     */
    public ScreenContentLambda(Object primary, int changed, Object secondary, Object tertiary, int id) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
    }

    /**
     * tertiary is typed Function0 here; the argument order primary, tertiary, secondary is the
     * order in which cases 22 and 28 read the slots, though id still comes from the caller.
     */
    public ScreenContentLambda(Object primary, Function0 tertiary, Object secondary, int changed, int id) {
        this.id = id;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * The leading String goes to secondary, the slot from which cases 6, 18, 19 and default read
     * their first String argument.
     */
    public ScreenContentLambda(String secondary, Object primary, Object tertiary, int changed, int id) {
        this.id = id;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
        this.changed = changed;
    }

    /**
     * Sets id to 2; secondary gets the text, and the two callbacks are stored tertiary before
     * primary, the order in which CommerceContentSlot receives them.
     */
    public ScreenContentLambda(String secondary, Function0 tertiary, Function0 primary, int changed) {
        this.id = 2;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
        this.changed = changed;
    }

    /**
     * obj is the Composer, and obj2 is the boxed changed-flags Integer from the runtime. Only its
     * type is checked, and its value is not used. The stored changed value is sent again with bit
     * 1 set through updateChangedFlags, so the restarted call counts as a forced recomposition.
     * Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and then touches obj2, so a null obj2 throws
        // NullPointerException and a non-Integer one throws ClassCastException before the
        // composable is called.
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // For changed = 6 the composable gets updateChangedFlags(7); a mask that is
                    // already odd, such as 7, is left as it is by the OR.
                    ProductComponents.OfferBadge((OfferType) this.primary, (String) this.secondary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // tertiary must be an instance of androidx.compose.foundation.lazy.grid.n_2
                    // and secondary a MutableState, or the cast fails here.
                    CommerceComposables.ProductGrid((ProductListComponent) this.primary, (MutableState) this.secondary, (androidx.compose.foundation.lazy.grid.n_2) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Slots are read secondary, tertiary, primary, matching the id-2 constructor,
                    // whose typed parameters make these casts hold for objects it builds.
                    CommerceComposables.CommerceContentSlot((String) this.secondary, (Function0) this.tertiary, (Function0) this.primary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CommerceComposables.ListingItemRow((ListingItem) this.primary, (String) this.secondary, (Ingredients) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Branches 4, 5, 7, 14 and 15 take the Modifier last, from tertiary, while 8,
                    // 9, 11, 12, 13, 17, 21, 23, 26 and 27 take it first, from primary.
                    CommerceComposables.BannerSection((BannerData) this.primary, (String) this.secondary, (androidx.compose.ui.Modifier) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ShopContentKt.ShopContent((ShopComponent) this.primary, (ShopActions) this.secondary, (androidx.compose.ui.Modifier) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // All three slots are Strings and are passed secondary, primary, tertiary, so
                    // exchanging primary and secondary at construction swaps the first two
                    // arguments without any cast failing.
                    UserButtonKt.UserDefinedButton((String) this.secondary, (String) this.primary, (String) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    NutritionKt.OptionalNutritionItem((NutritionItem) this.primary, (NutritionDetails) this.secondary, (androidx.compose.ui.Modifier) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Shares the Modifier and DealDetails slots with id 9 but expects DealActions
                    // in tertiary where id 9 expects a Function1, so an object built for one id
                    // cannot be switched to the other.
                    DealCardKt.DealCard((androidx.compose.ui.Modifier) this.primary, (DealDetails) this.secondary, (DealActions) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    DealCardKt.DealCardContent((androidx.compose.ui.Modifier) this.primary, (DealDetails) this.secondary, (Function1) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Unlike the other Modifier-taking branches, the Modifier sits in secondary
                    // here, behind the PdfScope in primary.
                    PdfModuleKt.PdfModule((PdfScope) this.primary, (androidx.compose.ui.Modifier) this.secondary, (ImageAsset) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Same primary and secondary types as id 12; the two differ only in tertiary,
                    // RewardActions here and a Function1 there.
                    RewardComposables.UnlockMyOffersButton((androidx.compose.ui.Modifier) this.primary, (RewardDetails) this.secondary, (RewardActions) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    RewardComposables.RewardContent((androidx.compose.ui.Modifier) this.primary, (RewardDetails) this.secondary, (Function1) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ContentKt.ContentModule((androidx.compose.ui.Modifier) this.primary, (ContentData) this.secondary, (ContentStyle) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The Function1 callback is read from secondary rather than tertiary, and the
                    // Modifier from tertiary.
                    FeedKt.FeedItem((FeedEntry) this.primary, (Function1) this.secondary, (androidx.compose.ui.Modifier) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // primary holds the Activity reference for as long as this object is kept.
                    ActivityContentKt.ActivityContent((Activity) this.primary, (NavigationTarget) this.secondary, (androidx.compose.ui.Modifier) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    MaterialComponents.TextContent((TextState) this.primary, (TextStyleData) this.secondary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ImageAsset defaultIcon = MaterialIcons.DEFAULT;
                    // As with id 2, a constructor sets this id with typed parameters, so these
                    // casts hold for objects built through it.
                    LazyFactory.Content((androidx.compose.ui.Modifier) this.primary, (CompositionValue) this.secondary, (ImageAsset) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Both Color2 values pass either cast, so storing them in swapped slots
                    // exchanges the two colors without an error; the String from secondary goes
                    // first.
                    BannerSections.DualImageBanner((String) this.secondary, (Color2) this.primary, (Color2) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Here primary carries a Function3 and tertiary a Function0, with the String
                    // from secondary passed first.
                    BirthdayComponents.BirthdayHeader((String) this.secondary, (Function3) this.primary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // tertiary must be a Function2; BasketRow gets it last, after the item and its
                    // String.
                    BasketPageKt.BasketRow((BasketItem) this.primary, (String) this.secondary, (Function2) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DeliveryCardKt.DeliveryCard((androidx.compose.ui.Modifier) this.primary, (DeliveryInfo) this.secondary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Reads primary, tertiary, secondary, the same order the (Object, Function0,
                    // Object, int, int) constructor takes them, so that constructor with id 22
                    // needs no reordering.
                    com.bumptech.glide.c_2.c((ImageTextModule2) this.primary, (Function0) this.tertiary, (androidx.compose.ui.Modifier) this.secondary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    MultipleOrderButtonKt.MultipleOrderButton((androidx.compose.ui.Modifier) this.primary, (OrderGroup) this.secondary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CardComposables.PriceCard((Price) this.primary, (AppConfig) this.secondary, (LargePromoPriceCardSubInfo) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // primary is cast to Context, and this object holds that reference until it is
                    // released.
                    ProxyUtils.ProxyContent((Context) this.primary, (DelegatingComponent) this.secondary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Ids 26 and 27 differ in both secondary (TopOffersCarousel against
                    // TopOffersCarouselComponent) and tertiary (Function4 against Function2).
                    TopOffersComponentsKt.TopOffersCarouselContent((androidx.compose.ui.Modifier) this.primary, (TopOffersCarousel) this.secondary, (Function4) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    TopOffersComponentsKt.TopOffersCarouselSection((androidx.compose.ui.Modifier) this.primary, (TopOffersCarouselComponent) this.secondary, (Function2) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Both callbacks are Function0, so either slot passes the cast; tertiary is
                    // passed before secondary, and that order decides which callback StoryHeader
                    // receives first.
                    StoryScreenKt.StoryHeader((HeaderData) this.primary, (Function0) this.tertiary, (Function0) this.secondary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Handles every id outside 0 to 28, not only 29; like id 6 it puts secondary
                    // before primary, and since both are Strings a swap fails no cast.
                    PromoUtils.PromoBanner((String) this.secondary, (String) this.primary, (Function0) this.tertiary, composer, RecompositionHandlerKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
