/*
 * Zero-argument callback whose variant, fixed at construction, picks one reaction on the captured
 * DalneTroComponent. A branch either records an analytics event and then calls a component
 * callback, calls a click handler directly, or updates listState through
 * TextLayoutUtils.updateState with a reducer. Each branch returns Unit.INSTANCE.
 * StateObserverCoroutine builds variant 6 as one of the callbacks it passes to startSync.
 */
package app.compose;

import app.dalnetro.DalneTroComponent;
import app.dalnetro.ListStateTransform;
import app.reducers.ListStateReducer;
import app.support.TextLayoutUtils;
import app.util.AnalyticsTracker;

import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;

public final class ActionCallbacks implements Function0 {
   public final int variant;
   public final DalneTroComponent viewModel;

   public ActionCallbacks(DalneTroComponent viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      DalneTroComponent viewModel;
      // Variants 1 and 3 run the same handler. Variants 6 to 9 and the default differ only in the
      // ListStateReducer code. Any value above 9 or below 0 falls to the default, which uses code
      // 7.
      switch (this.variant) {
         case 0:
            viewModel = this.viewModel;
            // The shop event is recorded before onContinueShopping is invoked.
            AnalyticsTracker.trackEvent(viewModel, "SHOP Selected", com.squareup.picasso.r_2.s("CTA_Button", "Shop", "Destination_Link", "web view (shop)"));
            viewModel.onContinueShopping.invoke();
            return Unit.INSTANCE;
         case 1:
            this.viewModel.onWishlistScanClick();
            return Unit.INSTANCE;
         case 2:
            this.viewModel.onContinueShoppingClick();
            return Unit.INSTANCE;
         case 3:
            this.viewModel.onWishlistScanClick();
            return Unit.INSTANCE;
         case 4:
            viewModel = this.viewModel;
            // The order here is fixed: transform listState first, then send the analytics event,
            // then call onLayoutIconClick.
            ListStateTransform transform = new ListStateTransform(viewModel, 0);
            TextLayoutUtils.updateState(viewModel.listState, transform);
            MapBuilder properties = new MapBuilder();
            properties.put("CTA_Button", "Layout Icon Selected");
            AnalyticsTracker.trackEvent(viewModel, "Layout Icon Selected", properties.build());
            viewModel.onLayoutIconClick();
            return Unit.INSTANCE;
         case 5:
            AnalyticsTracker.trackScreenView(this.viewModel, "");
            return Unit.INSTANCE;
         case 6:
            TextLayoutUtils.updateState(this.viewModel.listState, new ListStateReducer(9));
            return Unit.INSTANCE;
         case 7:
            TextLayoutUtils.updateState(this.viewModel.listState, new ListStateReducer(11));
            return Unit.INSTANCE;
         case 8:
            TextLayoutUtils.updateState(this.viewModel.listState, new ListStateReducer(10));
            return Unit.INSTANCE;
         case 9:
            TextLayoutUtils.updateState(this.viewModel.listState, new ListStateReducer(8));
            return Unit.INSTANCE;
         default:
            TextLayoutUtils.updateState(this.viewModel.listState, new ListStateReducer(7));
            return Unit.INSTANCE;
      }
   }
}
