/*
 * Flow collector that reacts to values emitted on behalf of the root component. Kind 0 handles
 * AuthState by restoring a session. Kinds 1 and 2 request a session on every emission. Other kinds
 * react to Basket updates by loading the preferred store. When a call suspends,
 * COROUTINE_SUSPENDED is handed straight back so the coroutine can resume later; otherwise emit
 * returns Unit.
 */
package app.root;

import app.auth.model.AuthState;
import app.auth.model.Unauthenticated;
import app.auth4.SlasAuthManager;
import app.basket.model.Basket;
import app.session2.SessionFetcher;
import app.store.UserSelectedStoreDetail;
import kotlin.Unit;

public final class SuspendHandler implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final int kind;
    public final RootComponent viewModel;

    public SuspendHandler(RootComponent rootComponent, int i) {
        this.kind = i;
        this.viewModel = rootComponent;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Object result;
        int i = this.kind;
        kotlin.Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Only an Unauthenticated state triggers work. If either the customer id or the
                // token is null, it logs in as a guest; if both are present, it refreshes the
                // token.
                if (((AuthState) value) instanceof Unauthenticated) {
                    RootComponent rootComponent = this.viewModel;
                    if (rootComponent.getUserState().getCustomerId() == null || rootComponent.getUserState().getToken() == null) {
                        result = ((SlasAuthManager) rootComponent.getAppState()).loginGuest(continuation);
                    } else {
                        result = ((SlasAuthManager) rootComponent.getAppState()).refreshToken(continuation);
                    }
                    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return unitValue;
            case 1:
                AuthState authState = (AuthState) value;
                // The session fetcher is resolved through kotlin.Lazy on first use.
                Object requestSession = ((SessionFetcher) ((kotlin.Lazy) this.viewModel.sessionFetcher).getValue()).requestSession(continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any non-suspended result is replaced by Unit, so emit returns only
                // COROUTINE_SUSPENDED or Unit.
                if (requestSession != result) {
                    requestSession = unitValue;
                }
                return requestSession == result ? requestSession : unitValue;
            case 2:
                // Same as kind 1 but without casting the value, so any emitted type is accepted.
                Object requestSession2 = ((SessionFetcher) ((kotlin.Lazy) this.viewModel.sessionFetcher).getValue()).requestSession(continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (requestSession2 != result) {
                    requestSession2 = unitValue;
                }
                return requestSession2 == result ? requestSession2 : unitValue;
            default:
                Basket basket = (Basket) value;
                // A null basket, a null preferred store or an empty store id skips the load.
                if (basket != null) {
                    // Example: preferred store 12 with selected store 15, or with no selection,
                    // launches a load; selected store 12 skips it.
                    String str = basket.getPreferredStore();
                    if (str != null) {
                        RootComponent rootComponent2 = this.viewModel;
                        UserSelectedStoreDetail selectedStore = rootComponent2.getUserState().getUserStoreSelection();
                        // Load the basket's preferred store when it differs from the one the user selected.
                        if (!str.equals(selectedStore != null ? selectedStore.getStoreId() : null) && str.length() > 0) {
                            // launchIn receives no continuation, so emit returns Unit immediately
                            // after starting the load.
                            new LoadProductJob(rootComponent2, str).launchIn(rootComponent2.coroutineScope);
                        }
                    }
                }
                return unitValue;
        }
    }
}
