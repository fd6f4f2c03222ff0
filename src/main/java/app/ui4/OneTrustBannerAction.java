/*
 * No-argument action that opens a OneTrust consent screen from the given Context: variant 0 shows
 * the banner and any other variant shows the preference center. Both paths fetch the
 * OneTrustManager from the site component's lazy value, require the Context to be a HostActivity,
 * and pass the manager's OTConfiguration to the SDK when one is set. When the Context is not a
 * HostActivity nothing is shown and a failure line goes to the manager's event tracker instead.
 */
package app.ui4;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import app.constructor.OneTrustManager;

import app.featureflags.SiteComponent;

import host.HostActivity;

import kotlin.jvm.functions.Function0;

import core.LazyValue;
import kotlin.Unit;

public final class OneTrustBannerAction implements Function0 {
    public final int variant;
    public final SiteComponent siteComponent;
    public final Context context;

    public OneTrustBannerAction(SiteComponent siteComponent, Context context, int i) {
        this.variant = i;
        this.siteComponent = siteComponent;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SiteComponent siteComponent = this.siteComponent;
        Context context = this.context;
        switch (i) {
            case 0:
                // A Context that is not a HostActivity, such as an application context, becomes
                // null here and takes the logging path.
                HostActivity activity = context instanceof HostActivity ? (HostActivity) context : null;
                // The manager is looked up on every invocation rather than captured when the
                // action is constructed.
                OneTrustManager oneTrustManager = (OneTrustManager) ((LazyValue) siteComponent.searchLazy).getValue();
                if (activity == null) {
                    oneTrustManager.eventTracker.log("OneTrust showBanner failed");
                } else {
                    OTConfiguration oTConfiguration = oneTrustManager.otConfiguration;
                    OTPublishersHeadlessSDK oTPublishersHeadlessSDK = oneTrustManager.oneTrustSdk;
                    // A null configuration falls back to the SDK overload that takes only the
                    // activity.
                    if (oTConfiguration != null) {
                        oTPublishersHeadlessSDK.showBannerUI(activity, oTConfiguration);
                    } else {
                        oTPublishersHeadlessSDK.showBannerUI(activity);
                    }
                }
                return Unit.INSTANCE;
            default:
                HostActivity preferenceActivity = context instanceof HostActivity ? (HostActivity) context : null;
                OneTrustManager oneTrustManager2 = (OneTrustManager) ((LazyValue) siteComponent.searchLazy).getValue();
                // Same HostActivity check as the banner path, logged under its own failure
                // message.
                if (preferenceActivity == null) {
                    oneTrustManager2.eventTracker.log("OneTrust showPreferenceCenter failed");
                } else {
                    OTConfiguration oTConfiguration2 = oneTrustManager2.otConfiguration;
                    OTPublishersHeadlessSDK oTPublishersHeadlessSDK2 = oneTrustManager2.oneTrustSdk;
                    if (oTConfiguration2 != null) {
                        oTPublishersHeadlessSDK2.showPreferenceCenterUI(preferenceActivity, oTConfiguration2);
                    } else {
                        oTPublishersHeadlessSDK2.showPreferenceCenterUI(preferenceActivity);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
