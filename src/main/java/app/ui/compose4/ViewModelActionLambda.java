/*
 * Zero-argument action bound to a ShopRootState, where kind decides what running it does. Kinds 0,
 * 4 and 5 invoke the productRepository, bagStateMapper and closeAction callbacks held by the
 * state. Kinds 1 and 2 update an ItemSnapshot and start ItemSnapshotCoroutine, kind 3 dispatches
 * an event for the loaded product, and any other kind opens the PDP origin.
 */
package app.ui.compose4;

import app.util.HomeScreenComposables;
import app.util.ReviewUtils;

import shop.ScreenState;
import shop.ItemSnapshot;
import shop.InitialLoadSucceeded;
import shop.DeliveryOptionsScreen;
import shop.ShopRootState;
import shop.ItemSnapshotCoroutine;

import Qn.F_2;

import app.components.ShopProduct;
import com.arkivanov.decompose.value.MutableValue;
import app.navigation.Origin;
import app.support.TextLayoutUtils;

import kotlin.Unit;

public final class ViewModelActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 1 and 2 run the same code, so either value gives the same result.
     */
    public final int kind;
    public final ShopRootState viewModel;

    public ViewModelActionLambda(ShopRootState shopRootState, int i) {
        this.kind = i;
        this.viewModel = shopRootState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.productRepository.invoke();
                break;
            case 1:
                ShopRootState shopRootState = this.viewModel;
                MutableValue stateFlow = shopRootState.cartState;
                // Acts only when the current uiState is an ItemSnapshot; any other state leaves
                // cartState untouched and starts nothing.
                HomeScreenComposables homeScreenComposables = ((ScreenState) stateFlow.getValue()).uiState;
                if (homeScreenComposables instanceof ItemSnapshot) {
                    // The state is updated through TextLayoutUtils.updateState before the
                    // coroutine is handed to F_2.I, so the coroutine is created after the new
                    // value is in place.
                    TextLayoutUtils.updateState(stateFlow, new B0.G0_2(homeScreenComposables, 25));
                    F_2.I(shopRootState.scope, null, null, new ItemSnapshotCoroutine(shopRootState, null), 3);
                }
                break;
            case 2:
                ShopRootState shopRootState2 = this.viewModel;
                MutableValue stateFlow2 = shopRootState2.cartState;
                HomeScreenComposables homeScreenComposables2 = ((ScreenState) stateFlow2.getValue()).uiState;
                if (homeScreenComposables2 instanceof ItemSnapshot) {
                    TextLayoutUtils.updateState(stateFlow2, new B0.G0_2(homeScreenComposables2, 25));
                    F_2.I(shopRootState2.scope, null, null, new ItemSnapshotCoroutine(shopRootState2, null), 3);
                }
                break;
            case 3:
                ShopRootState shopRootState3 = this.viewModel;
                // Reads cartStateAlias rather than cartState, which kinds 1 and 2 use.
                HomeScreenComposables homeScreenComposables3 = ((ScreenState) shopRootState3.cartStateAlias.getValue()).uiState;
                // When uiState is not InitialLoadSucceeded, nothing is dispatched.
                InitialLoadSucceeded initialLoadSucceeded = homeScreenComposables3 instanceof InitialLoadSucceeded ? (InitialLoadSucceeded) homeScreenComposables3 : null;
                if (initialLoadSucceeded != null) {
                    ShopProduct shopProduct = initialLoadSucceeded.page.productDetail;
                    // A missing productDetail sends a null id; the event is tagged
                    // DeliveryOptionsScreen.OTHERS, with 4 as the final argument.
                    ReviewUtils.dispatchEvent(shopRootState3, shopProduct != null ? shopProduct.id : null, DeliveryOptionsScreen.OTHERS, 4);
                    break;
                }
                break;
            case 4:
                this.viewModel.bagStateMapper.invoke();
                break;
            case 5:
                this.viewModel.closeAction.invoke();
                break;
            default:
                ShopRootState shopRootState4 = this.viewModel;
                // Calling getClass() throws NullPointerException here if the captured state is
                // null, before openOrigin is reached.
                shopRootState4.getClass();
                shopRootState4.openOrigin(Origin.PDP);
                break;
        }
        return Unit.INSTANCE;
    }
}
