/*
 * Click handler bound to a sign-in component that acts according to kind. Kind 0 submits the
 * login. Kind 1 continues sign-in through a coroutine. Any other kind records a forgot-password
 * analytics event and opens the account reset page through the leaving-app modal. Kind 1 chooses
 * between fetching the customer and decrypting stored credentials based on the component's sign-in
 * user type, and only the decrypt path needs a stored token. Every branch returns Unit.
 */
package app.ui5;

import app.auth4.SlasAuthManager;
import app.basket.model.Basket;
import app.checkout4.CheckoutRepository;
import app.checkout4.CheckoutRepositoryHolder;
import app.reauth.ReAuthDestination;
import app.region.RegionMapper;
import app.store.fetch.StoreLocator;
import app.support.TextLayoutUtils;
import app.ui4.DispatchFunction;
import app.util.AnalyticsTracker;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import signin.DecryptCredentialsLoginCoroutine;
import signin.FetchCustomerCoroutine;
import signin.SignInRootComponent2;

public final class ForgotPasswordAction implements Function0 {
    public final int kind;
    public final SignInRootComponent2 viewModel;

    public ForgotPasswordAction(SignInRootComponent2 signInRootComponent2, int kind) {
        this.kind = kind;
        this.viewModel = signInRootComponent2;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        int kind = this.kind;
        SignInRootComponent2 signInRootComponent2 = this.viewModel;
        switch (kind) {
            case 0:
                signInRootComponent2.submitLogin();
                break;
            case 1:
                // A missing basket counts as empty, so hasAnyItems is false and is passed on that
                // way to the decrypt coroutine.
                Basket value = (Basket) ((CheckoutRepository) (CheckoutRepositoryHolder) ((Lazy) signInRootComponent2.appState).getValue()).basketFlow.getValue();
                boolean hasAnyItems = value != null ? value.hasAnyItems() : false;
                ReAuthDestination reAuthDestination = ReAuthDestination.ReAuthenticateToAccountDetails;
                CoroutineScope coroutineScope = signInRootComponent2.scope;
                ReAuthDestination reAuthDestination2 = signInRootComponent2.signInUserType;
                // Any user type other than the two re-authentication destinations goes through
                // stored credentials. Those two destinations fetch the customer instead.
                if (reAuthDestination2 != reAuthDestination && reAuthDestination2 != ReAuthDestination.ReAuthenticateToShowPin) {
                    String token = ((SlasAuthManager) signInRootComponent2.getAuthService()).tokenStorage.getToken();
                    // With no stored token, this branch does nothing. Otherwise the login store is
                    // updated first, and then the decrypt coroutine is handed to Qn.F_2.I with the
                    // component's scope.
                    if (token != null) {
                        DispatchFunction dispatchFunction = new DispatchFunction(10);
                        TextLayoutUtils.updateState(signInRootComponent2.loginStore, dispatchFunction);
                        Qn.F_2.I(coroutineScope, null, null, new DecryptCredentialsLoginCoroutine(signInRootComponent2, token, hasAnyItems, null), 3);
                        break;
                    }
                } else {
                    Qn.F_2.I(coroutineScope, null, null, new FetchCustomerCoroutine(signInRootComponent2, null), 3);
                    break;
                }
                break;
            default:
                MapBuilder analyticsPayload = new MapBuilder();
                analyticsPayload.put("CTA_Button", "Forgot Password");
                String baseUrl = signInRootComponent2.baseUrl;
                // The tracked link is the base URL followed by the reset path and its pb query
                // value. The member status field is mapped from the enrollment service's region.
                analyticsPayload.put("Destination_Link", baseUrl + "/my-account/reset?pb=loyalty_app");
                analyticsPayload.put("Member_Program_Status", RegionMapper.toStatus(((StoreLocator) ((Lazy) signInRootComponent2.enrollmentService).getValue()).region));
                AnalyticsTracker.track(signInRootComponent2, "Forgot Password Selected", analyticsPayload.build());
                String str = com.squareup.picasso.r_2.m(new StringBuilder(), baseUrl, "/my-account/reset?pb=loyalty_app");
                signInRootComponent2.leavingAppModal.open(str);
                break;
        }
        return unitValue;
    }
}
