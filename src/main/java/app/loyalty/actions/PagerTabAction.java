/*
 * Runs one of two actions, chosen by kind and fixed at construction. Kind 0 casts target to a
 * four-argument function and calls it with the entry, the index, a zero and the extra string. Any
 * other kind switches wallet tabs. When both a pager state and a coroutine scope are present, it
 * launches a coroutine that scrolls the pager and selects the tab. Otherwise it selects the
 * sub-tab directly. The same four Object fields are cast to different types in each branch.
 */
package app.loyalty.actions;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.CoroutineLauncher;

import app.components.TitledEntry;

import app.startup.WalletComponent;

import androidx.compose.foundation.pager.PagerState;

import app.ui.composables.ScrollPagerAndSelectTab;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.wallet.WalletTabType;

public final class PagerTabAction implements Function0 {

   public final Object target;
   public final int index;
   public final Object argument;
   public final Object extra;
   public final int kind;

   public PagerTabAction(Object target, Object argument, int index, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.index = index;
      this.extra = extra;
   }

   public final Object invoke() {
      switch(kind) {
      case 0:
         ((kotlin.jvm.functions.Function4)this.target).invoke((TitledEntry)this.argument, this.index, 0, (String)this.extra);
         return Unit.INSTANCE;
      default:
         WalletComponent it = (WalletComponent)this.extra;
         WalletTabType tabType = null;
         PagerState pagerState = (PagerState) this.target;
         int index = this.index;
         CoroutineScope scope;

         // The scope is read only when the pager state is non-null. If either one is missing, the
         // tab is selected directly without scrolling.
         if(pagerState != null && (scope =(CoroutineScope) this.argument) != null) {
            CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2) (launched, completion) -> new ScrollPagerAndSelectTab(pagerState, index, it).invoke((kotlin.coroutines.Continuation) completion), 3);
         } else {
            // Index 0 maps to Rewards, 1 to Offers and 2 to GiftCards. Any other index leaves
            // tabType null, so no sub-tab is selected.
            switch(index) {
            case 0:
               tabType = WalletTabType.Rewards;
               break;
            case 1:
               tabType = WalletTabType.Offers;
               break;
            case 2:
               tabType = WalletTabType.GiftCards;
               break;
            }

            if(tabType != null) {
               it.selectSubTab(tabType, false);
            }
         }

         return Unit.INSTANCE;
      }
   }
}
