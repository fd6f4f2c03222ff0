/*
 * Zero-argument actions bound to a WalletComponent, where the variant picks the work. Variants 0
 * to 3 record a pull-to-refresh and launch a coroutine in the component's scope. Variant 4 tracks
 * navigation, and variant 5 opens the gift card page in a web view after logging an event. Variant
 * 6 and every unlisted value load the top offers.
 */
package app.ui.composables;

import app.coroutines.CoroutineLauncher;

import app.clearalldata.ModalActionLambdas;

import app.component.base.BaseUrlProvider;
import app.component.base.LocalizedString;

import app.di2.DiContainer;

import app.root.WebViewRoot;

import app.startup.LoadingOffCoroutine;
import app.startup.LoadingOnCoroutine;
import app.startup.PullToRefreshCoroutine;
import app.startup.WalletComponent;

import app.util.AnalyticsTracker;

import hm.LazyValue;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 {
    public final int variant;
    public final WalletComponent $viewModel;

    public ViewModelActions(WalletComponent walletComponent, int i) {
        this.variant = i;
        this.$viewModel = walletComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                WalletComponent walletComponent = this.$viewModel;
                walletComponent.trackPullToRefresh();
                // Tracking runs before the launch, so the event is recorded whatever the coroutine
                // later does. Variant 0 launches LoadingOnCoroutine with nulls for the two middle
                // arguments and 3 last.
                CoroutineLauncher.launch(walletComponent.scope, null, null, new LoadingOnCoroutine(walletComponent, null), 3);
                return Unit.INSTANCE;
            case 1:
                WalletComponent walletComponent2 = this.$viewModel;
                walletComponent2.trackPullToRefresh();
                // Variants 1 and 2 run identical code, both launching LoadingOffCoroutine.
                CoroutineLauncher.launch(walletComponent2.scope, null, null, new LoadingOffCoroutine(walletComponent2, null), 3);
                return Unit.INSTANCE;
            case 2:
                WalletComponent walletComponent3 = this.$viewModel;
                walletComponent3.trackPullToRefresh();
                CoroutineLauncher.launch(walletComponent3.scope, null, null, new LoadingOffCoroutine(walletComponent3, null), 3);
                return Unit.INSTANCE;
            case 3:
                WalletComponent walletComponent4 = this.$viewModel;
                walletComponent4.trackPullToRefresh();
                // Variant 3 alone launches PullToRefreshCoroutine, with the same launch arguments
                // as the other refresh variants.
                CoroutineLauncher.launch(walletComponent4.scope, null, null, new PullToRefreshCoroutine(walletComponent4, null), 3);
                return Unit.INSTANCE;
            case 4:
                // Variant 4 only tracks navigation, with an empty string as the second argument.
                AnalyticsTracker.trackNavigation(this.$viewModel, "");
                return Unit.INSTANCE;
            case 5:
                WalletComponent walletComponent5 = this.$viewModel;
                // The base URL comes from the DiContainer held in paymentLazy, read through
                // BaseUrlProvider. A base URL B becomes B + "/giftcards".
                String str = ((BaseUrlProvider) ((DiContainer) ((LazyValue) walletComponent5.paymentLazy).getValue())).getBaseUrl().concat("/giftcards");
                // The same URL goes into the event as the Destination_Link value, so the logged
                // link and the opened page match.
                AnalyticsTracker.trackEvent(walletComponent5, "Check Gift Card Balance Selected", com.squareup.picasso.r_2.s("CTA_Button", "Check Gift Card Balance", "Destination_Link", str));
                // The web view root gets that URL, a LocalizedString built from
                // ModalActionLambdas(6), and the label "gift cards".
                walletComponent5.openWebView(new WebViewRoot(str, new LocalizedString(new ModalActionLambdas(6)), "gift cards"));
                return Unit.INSTANCE;
            case 6:
                this.$viewModel.loadWalletTopOffers();
                return Unit.INSTANCE;
            default:
                // The default also covers negative variants and values above 6, so any unlisted
                // variant reloads the top offers just like variant 6.
                this.$viewModel.loadWalletTopOffers();
                return Unit.INSTANCE;
        }
    }
}
