package app.loyalty.actions;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.CoroutineLauncher;

import app.components.TitledEntry;

import app.startup.WalletComponent;

import androidx.compose.foundation.pager.PagerState;

import app.ui.composables.ScrollPagerAndSelectTab;

import functions.ContentCallback;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import tabs.WalletTab;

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
         ((ContentCallback)this.target).invoke((TitledEntry)this.argument, this.index, 0, (String)this.extra);
         return Unit.INSTANCE;
      default:
         WalletComponent it = (WalletComponent)this.extra;
         WalletTab tabType = null;
         PagerState pagerState = (PagerState) this.target;
         int index = this.index;
         CoroutineScope scope;

         // With both a pager and a scope, scrolling and tab choice run in a coroutine.
         if(pagerState != null && (scope =(CoroutineScope) this.argument) != null) {
            CoroutineLauncher.launch(scope, null, null, new ScrollPagerAndSelectTab(pagerState, index, it, null), 3);
         } else {
            // Without them, only indexes 0 to 2 map to a sub-tab; any other index selects nothing.
            switch(index) {
            case 0:
               tabType = WalletTab.REWARDS;
               break;
            case 1:
               tabType = WalletTab.OFFERS;
               break;
            case 2:
               tabType = WalletTab.GIFT_CARDS;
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
