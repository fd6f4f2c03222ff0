/*
 * Zero-argument callback bound to a BagNativeCommerceRootComponent; caseIndex picks a single
 * navigation effect, either a router push, an in-app web view or the wishlist, and each call
 * returns Unit.INSTANCE.
 */
package app.bag;

import app.component.base.LocalizedString;
import app.compose.UnaryDispatchFunction;
import app.root.WebViewRoot;
import app.stack.StackPushTransformer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScentScriptionClickAction implements Function0 {
    public final int caseIndex;
    public final BagNativeCommerceRootComponent host;

    public ScentScriptionClickAction(BagNativeCommerceRootComponent host, int i) {
        this.caseIndex = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Each index has a fixed effect. Any value other than 0 to 7 falls to default and pushes
        // the scent-scription info page.
        switch (caseIndex) {
            case 0:
                host.router.push(new StackPushTransformer(ScentScriptionPLP.INSTANCE, 3), new StackListComparator(4));
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 both push a TopElementGuard for GiftCardNotSupport. They differ
                // only in the guard's index (1 versus 0) and in the StackListComparator passed as
                // the second argument.
                host.router.push((Function1) new TopElementGuard(GiftCardNotSupport.INSTANCE, 1), new StackListComparator(9));
                return Unit.INSTANCE;
            case 2:
                host.router.push((Function1) new TopElementGuard(GiftCardNotSupport.INSTANCE, 0), new StackListComparator(5));
                return Unit.INSTANCE;
            case 3:
                // Pushes the shared StackTrimmer.FIRST function and no new screen object.
                host.router.push((Function1) StackTrimmer.FIRST, new StackListComparator(6));
                return Unit.INSTANCE;
            case 4:
                // The web view is given a link, a localized title built from a
                // UnaryDispatchFunction, a label text and the type "web"; case 5 follows the same
                // pattern with its own values.
                host.openWebView(new WebViewRoot("https://customercare.retailer.example/hc/en-us/articles/4410663262611-Scent-Scription-Frequently-Asked-Questions", LocalizedString.Companion.invoke(new UnaryDispatchFunction(26)), "scentscription faqs", "web"));
                return Unit.INSTANCE;
            case 5:
                host.openWebView(new WebViewRoot("https://www.retailer.example/customer-care/terms-of-use.html?pb=USPS_DM&#scent-scription", LocalizedString.Companion.invoke(new UnaryDispatchFunction(25)), "scentscription terms & conditions", "web"));
                return Unit.INSTANCE;
            case 6:
                host.router.push(new StackPushTransformer(DeliveryOptions.INSTANCE, 4), new StackListComparator(7));
                return Unit.INSTANCE;
            case 7:
                host.openWishlist();
                return Unit.INSTANCE;
            default:
                host.router.push(new StackPushTransformer(BagScentScriptionInfoPage.INSTANCE, 5), new StackListComparator(8));
                return Unit.INSTANCE;
        }
    }
}
