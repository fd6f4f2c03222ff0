/*
 * Restart lambda for composables. Each instance captures up to four arguments plus the caller's
 * changed-flag bits. When Compose invokes it with a Composer, it casts those arguments back and
 * calls the composable chosen by variant, passing recomputed flags. The four constructors differ
 * only in where a Modifier parameter sits; every overload that takes a Modifier stores it in
 * fourth, so the caller's argument order must match the slot each variant reads. Every branch
 * returns Unit.INSTANCE, and the second invoke argument is never read.
 */
package app.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.layout.O_2;
import androidx.compose.foundation.lazy.layout.Y_2;
import androidx.compose.foundation.text.a0_2;
import androidx.compose.foundation.text.selection.p0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.account2.AccountLandingComponent;
import app.account2.PointsHistoryComponent;
import app.account.PointsHistoryFilter;
import app.account2.ReloadableUiState;
import app.account2.RewardsState;
import app.ui3.AnimationItem;
import app.basket.ui.BasketComponents;
import app.basket.ui.PromoCodeComponents;
import app.basket.ui.SubscriptionComposables;
import app.basket.model.BasketItem;
import app.basket.model.ShippingMethodData;
import app.content.ContentStyle;
import app.navigation.ComponentDelegate;
import app.screen.actions.LambdaDispatcher;
import com.arkivanov.decompose.value.MutableValue;
import app.home2.HomePageHeaderComponent;
import app.dalnetro.InitialLoadSucceeded;
import app.dalnetro.DalneTroComponent;
import app.dalnetro.ProductListState;
import app.auth.EmailState;
import app.menu.MenuItem2;
import serialization.lazy.LazySerializable;
import bj.ProductComposablesKt;
import shop.DefaultProductComponent;
import app.listing2.ProductListComponent;
import wallet.model.PromoDisplayItem;
import app.ratings.RatingsDetailsData;
import app.rewards2.RewardsScreens;
import app.screens.AvatarView;
import app.catalog.TextSuggestion;
import app.components.ShopProduct;
import app.sortfilter.SortFilterHandler;
import app.suggestions.SuggestionComposables;
import app.support.AddressFormKt;
import app.support.FilterSheetsKt;
import app.support.HomeHeaderComposables;
import app.support.InAppMessageComposables;
import app.support.PriceAndAddressViews;
import app.modal.ProductTile;
import app.util.AccountSwitcherKt;
import app.util.ComposeUiHelpers;
import app.util.LoyaltyComposablesKt;
import app.util.OrderScreens;
import app.util.StateContentKt;
import app.util.WalletComposablesKt;

import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback: the variant selects which composable is re-invoked with the captured arguments.
public final class ComposableContentWrapper implements Function2 {
   /**
    * Values 0 to 28 each name a specific composable; any other value runs the PointsHistoryScreen
    * default.
    */
   public final int variant;
   /**
    * The four argument slots are untyped. Each branch casts them to the types its target expects,
    * so a slot holding the wrong type only fails with ClassCastException when invoke runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Every Modifier-taking constructor writes its Modifier here, so branches that cast fourth to
    * Modifier depend on one of those overloads. For example, variant 2 reads Modifier from fourth
    * and EmailState from first.
    */
   public final Object fourth;
   /**
    * Changed-flag bits captured from the original composable call. They are reused on every
    * restart, because invoke ignores the flags it is handed.
    */
   public final int changedFlags;

   /**
    * Plain positional overload: slots are filled in parameter order. Variants such as 3, 4, 5 and
    * 10 need this, because their fourth slot holds a callback or list rather than a Modifier.
    */
   public ComposableContentWrapper(Object first, Object second, Object third, Object fourth, int changedFlags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changedFlags = changedFlags;
   }

   /**
    * The Modifier argument is stored in fourth and the trailing argument in third. Callers can
    * pass the Modifier in its natural position, and the Modifier-reading branches still find it in
    * fourth.
    */
   public ComposableContentWrapper(Object first, Object second, Modifier modifier, Object third, int changedFlags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.fourth = modifier;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   /**
    * Here the Modifier comes second. It is moved to fourth, and the remaining two arguments shift
    * into second and third.
    */
   public ComposableContentWrapper(Object first, Modifier modifier, Object second, Object third, int changedFlags, int variant) {
      this.variant = variant;
      this.first = first;
      this.fourth = modifier;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   /**
    * Here the Modifier comes first. The other three arguments fill first to third in order, with
    * third typed as a Function. This suits branches whose third slot is a composable lambda, such
    * as 1, 17 and 24.
    */
   public ComposableContentWrapper(Modifier modifier, Object first, Object second, Function third, int changedFlags, int variant) {
      this.variant = variant;
      this.fourth = modifier;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      int updatedFlags;
      switch (this.variant) {
         case 0:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AvatarView.ProductListContent((DalneTroComponent)this.first, (InitialLoadSucceeded)this.second, (ProductListState)this.third, (Modifier)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 1:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            StateContentKt.StateContent((MutableValue)this.first, (Modifier)this.fourth, (ContentStyle)this.second, (ComposableLambdaImpl)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 2:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            LoyaltyComposablesKt.MemberDetailsSection((Modifier)this.fourth, (EmailState)this.first, (Function1)this.second, (Function0)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 3:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Title and subtitle come from first and second. Fourth holds the click callback, so
            // this variant needs the plain positional constructor.
            String title = (String)this.first;
            String subtitle = (String)this.second;
            l1.g_2 style = (l1.g_2)this.third;
            Function1 onClick = (Function1)this.fourth;
            BasketComponents.SummaryHeader(title, subtitle, style, onClick, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 4:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Fourth is a List here, not a Modifier.
            PromoCodeComponents.PromoCodeCard((PromoDisplayItem)this.first, (Function1)this.second, (Function1)this.third, (List)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 5:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SubscriptionComposables.SubscriptionSection((BasketItem)this.first, (Function2)this.second, (Function2)this.third, (Function0)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 6:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // First must be an actual ArrayList, not just any List, or the cast fails. The same
            // applies to the ArrayList slots in variants 15 and 26.
            AccountSwitcherKt.AccountSwitcher((ArrayList)this.first, (List)this.second, (Function0)this.third, (Modifier)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         // Here first is itself a ComposableLambdaImpl. It is invoked directly with second, third
         // and fourth as its three arguments, uncast, so their types are whatever that lambda
         // expects.
         case 7:
            // The default bit is added after the flags are updated here.
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
            ((ComposableLambdaImpl)this.first).invoke(this.second, this.third, this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 8:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Third must hold a boxed Float, and fourth holds a callback rather than a Modifier.
            OrderScreens.PriceLine((ShippingMethodData)this.first, (String)this.second, (Float)this.third, (Function0)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 9:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Second is cast to Boolean, and fourth holds a second callback instead of a Modifier.
            AddressFormKt.PrimaryButton((LazySerializable)this.first, (Boolean)this.second, (Function0)this.third, (Function0)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 10:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            String dialogTitle = (String)this.first;
            String dialogText = (String)this.second;
            Function0 onDismiss = (Function0)this.third;
            Function1 onConfirm = (Function1)this.fourth;
            PriceAndAddressViews.showAddressDialog(dialogTitle, dialogText, onDismiss, onConfirm, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 11:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // No Modifier here: fourth carries the LambdaDispatcher, and the other three slots
            // hold the list, a callback and the delegate.
            FilterSheetsKt.filterSheetContent((List)this.first, (Function0)this.second, (ComponentDelegate)this.third, (LambdaDispatcher)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 12:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Branches 12 to 15 take the Modifier from fourth and pass it as the composable's
            // first argument, so they rely on a Modifier-storing constructor.
            HomeHeaderComposables.SignInPromptCard((Modifier)this.fourth, (HomePageHeaderComponent)this.first, (Function0)this.second, (Function0)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 13:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ProductComposablesKt.ProductDetails((Modifier)this.fourth, (ShopProduct)this.first, (DefaultProductComponent)this.second, (Function0)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 14:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SuggestionComposables.SuggestionItem((Modifier)this.fourth, (String)this.first, (TextSuggestion)this.second, (Function0)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 15:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ComposeUiHelpers.NavigationRow((Modifier)this.fourth, (ScrollState)this.first, (ArrayList)this.second, (Function1)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 16:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            androidx.compose.foundation.lazy.layout.m_2.a((Dm.s_2)this.first, (Modifier)this.fourth, (Y_2)this.second, (O_2)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 17:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            p0_2.c((Modifier)this.fourth, (androidx.compose.foundation.text.selection.C_2)this.first, (Function1)this.second, (ComposableLambdaImpl)this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 18:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // The two Function1 handlers sit in first and fourth, around the String and the List.
            WalletComposablesKt.ItemsColumn((Function1)this.first, (String)this.second, (List)this.third, (Function1)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 19:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CommerceComposables.SearchTopBar((String)this.first, (Function0)this.second, (Function0)this.third, (Function0)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 20:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CommerceComposables.RewardsPointsBanner((Integer)this.first, (String)this.second, (Function0)this.third, (Modifier)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 21:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CommerceComposables.SubSortFilterRow((ScrollState)this.first, (List)this.second, (ProductListComponent)this.third, (SortFilterHandler)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 22:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // The ProductTile cast is the captured model from first; the composable of the same
            // name is called on CommerceComposables.
            CommerceComposables.ProductTile((ProductTile)this.first, (Function0)this.second, (Function0)this.third, (Modifier)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 23:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Three Function1 callbacks come first, and fourth holds the RatingsDetailsData.
            CommerceComposables.PromoBulletList((Function1)this.first, (Function1)this.second, (Function1)this.third, (RatingsDetailsData)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 24:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // In this branch and the next, first is the receiver of the call rather than one of
            // its arguments.
            ArrayList items = (ArrayList)this.second;
            ComposableLambdaImpl itemContent = (ComposableLambdaImpl)this.third;
            ((a0_2)this.first).a0(items, (Modifier)this.fourth, itemContent, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 25:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.fourth;
            ((a0_2)this.first).M((AnimationItem)this.second, (Function0)this.third, content, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 26:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ArrayList overlays = (ArrayList)this.first;
            ComposableLambdaImpl overlayContent = (ComposableLambdaImpl)this.third;
            // Argument order differs from slot order: the Modifier from fourth goes second, and
            // the Function1 from second goes third.
            InAppMessageComposables.showOverlays(overlays, (Modifier)this.fourth, (Function1)this.second, overlayContent, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 27:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.bumptech.glide.c_2.g((MenuItem2)this.first, (AccountLandingComponent)this.second, (RewardsState)this.third, (Function0)this.fourth, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         case 28:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            AccountLandingComponent component = (AccountLandingComponent)this.first;
            Modifier modifier = (Modifier)this.fourth;
            // Third carries a FocusManager, and the Modifier is passed ahead of it.
            androidx.compose.ui.focus.FocusManager focus = (androidx.compose.ui.focus.FocusManager)this.third;
            com.bumptech.glide.c_2.a(component, (RewardsState)this.second, modifier, focus, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         // Reached by every variant outside 0 to 28.
         default:
            updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            PointsHistoryComponent historyComponent = (PointsHistoryComponent)this.first;
            PointsHistoryFilter historyFilter = (PointsHistoryFilter)this.third;
            Modifier historyModifier = (Modifier)this.fourth;
            RewardsScreens.PointsHistoryScreen(historyComponent, (ReloadableUiState)this.second, historyFilter, historyModifier, currentComposer, updatedFlags);
            return Unit.INSTANCE;
      }
   }
}
