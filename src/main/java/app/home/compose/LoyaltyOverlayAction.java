/*
 * Click handlers for the guest loyalty program overlay, chosen by selector. Selector 0 closes the
 * overlay, 1 opens the rewards FAQ page and any other value opens the program terms. Each branch
 * first records an analytics event with a CTA_Button property, and the two link branches also send
 * the destination link. The link branches read their URL from the app config behind the overlay's
 * lazy config and navigate to a WebViewRoot with it.
 */
package app.home.compose;

import app.component.base.LocalizedString;
import app.guesthome.LoyaltyOverlayComponent;
import app.guesthome.StateTransforms;
import app.root.WebViewRoot;
import app.util.AnalyticsTracker;
import kotlin.collections.builders.MapBuilder;
import config.AppConfig;
import core.LazyValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyOverlayAction implements Function0 {
    public final int selector;
    public final LoyaltyOverlayComponent viewModel;

    public LoyaltyOverlayAction(LoyaltyOverlayComponent viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                LoyaltyOverlayComponent overlay = this.viewModel;
                MapBuilder properties = new MapBuilder();
                properties.put("CTA_Button", "X");
                // The map built above supplies the single CTA_Button property. The event is sent
                // before onClose runs.
                AnalyticsTracker.trackEvent(overlay, "Close Guest Loyalty Program Overlay Selected", properties.build());
                overlay.onClose.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                LoyaltyOverlayComponent overlay = this.viewModel;
                // The lazy config is read on each click, so the FAQ link always comes from the
                // config's current value.
                String faqUrl = ((AppConfig) ((LazyValue) overlay.config).getValue()).loyalty.links.faqUrl;
                AnalyticsTracker.trackEvent(overlay, "Read Our Rewards Program FAQs Selected",
                        com.squareup.picasso.r_2.s("CTA_Button", "Read Our Rewards Program FAQs",
                        "Destination_Link", faqUrl));
                // The WebViewRoot gets the URL, a localized title built from StateTransforms(2), a
                // lowercase label and the type string web. The terms branch differs only in using
                // its own URL, StateTransforms(3) and its own label.
                overlay.navigate(new WebViewRoot(faqUrl, new LocalizedString(new StateTransforms(2)), "read our rewards program faqs", "web"));
                return Unit.INSTANCE;
            }
            default: {
                LoyaltyOverlayComponent overlay = this.viewModel;
                String termsUrl = ((AppConfig) ((LazyValue) overlay.config).getValue()).loyalty.links.termsUrl;
                AnalyticsTracker.trackEvent(overlay, "See Program Terms Selected",
                        com.squareup.picasso.r_2.s("CTA_Button", "See Program Terms", "Destination_Link", termsUrl));
                overlay.navigate(new WebViewRoot(termsUrl, new LocalizedString(new StateTransforms(3)), "see program terms", "web"));
                return Unit.INSTANCE;
            }
        }
    }
}
