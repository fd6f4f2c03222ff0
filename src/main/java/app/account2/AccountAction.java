/*
 * Runs one of three account-screen actions chosen by kind when invoked with no arguments. Kind 0
 * navigates through the component's route key. Kind 1 either opens the sign-out modal for a
 * signed-in session or shows the auth gate. Any other kind records an "account" screen view. Each
 * branch returns Unit.INSTANCE.
 */
package app.account2;

import app.auth.DataBridge;
import app.auth4.SlasAuthManager;

import auth.Origin;

import app.util.AnalyticsTracker;

import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;

public final class AccountAction implements Function0 {
    /**
     * Fixed at construction; 0 and 1 pick their cases and every other value, negatives included,
     * falls to the default.
     */
    public final int kind;
    public final AccountLandingComponent component;

    public AccountAction(AccountLandingComponent accountLandingComponent, int i) {
        this.kind = i;
        this.component = accountLandingComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AccountLandingComponent accountLandingComponent = this.component;
        switch (i) {
            case 0:
                // NoOpAction(2) returns Unit for any two arguments, so it is passed as a callback
                // that does nothing.
                accountLandingComponent.getRouteKey().navigate(FlagMapper.Companion.isHidden(), new NoOpAction(2));
                return Unit.INSTANCE;
            case 1:
                // The session must be a SlasAuthManager, or this cast throws ClassCastException
                // before any branch runs.
                if (((SlasAuthManager) accountLandingComponent.getSession()).isAuthenticated()) {
                    DataBridge dataBridge = accountLandingComponent.signOutModalChild;
                    MapBuilder builder = new MapBuilder();
                    builder.put("CTA_Button", "Sign Out");
                    // The "Log Out Selected" event, tagged CTA_Button "Sign Out", is sent before
                    // the modal opens, so it is logged even if the user then cancels.
                    AnalyticsTracker.trackEvent(dataBridge, "Log Out Selected", builder.build());
                    dataBridge.showModal();
                    return Unit.INSTANCE;
                }
                // Signed-out users get the auth gate tagged with Origin.ACCOUNT instead of the
                // modal.
                accountLandingComponent.showAuthGate(Origin.ACCOUNT);
                return Unit.INSTANCE;
            default:
                AnalyticsTracker.trackScreen(accountLandingComponent, "account");
                return Unit.INSTANCE;
        }
    }
}
