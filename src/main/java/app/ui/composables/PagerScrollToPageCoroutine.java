/*
 * Suspend block that does the same work as PagerPageSyncCoroutine. It reads the pager's current
 * page, looks up the WalletTabType at that index in the captured list, and calls selectSubTab on
 * the WalletComponent only if that type is not the one in the selected-tab MutableState. Nothing
 * in the body suspends, so one run finishes the work.
 */
package app.ui.composables;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.MutableState;

import app.startup.SubTabState;
import app.startup.WalletComponent;

import app.support.ResultUnwrapper;

import app.wallet.WalletTabType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PagerScrollToPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $pages;
    public final PagerState $pagerState;
    public final MutableState $selectedTab;
    public final WalletComponent $viewModel;

    public PagerScrollToPageCoroutine(List list, PagerState pagerState, WalletComponent walletComponent, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.$pages = list;
        this.$pagerState = pagerState;
        this.$viewModel = walletComponent;
        this.$selectedTab = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each create call yields a new instance carrying the same pages, pager state, view model
        // and tab state, tied to the new continuation.
        return new PagerScrollToPageCoroutine(this.$pages, this.$pagerState, this.$viewModel, this.$selectedTab, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance for this scope and continuation, then drives invokeSuspend directly
        // with Unit.
        return ((PagerScrollToPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Selects the sub tab of the current pager page unless it is already selected
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the resumed value is thrown here, before the pager is read.
        ResultUnwrapper.throwOnFailure(obj);
        // getCurrentPage must be a valid index into $pages. For example, with pages [A, B] and
        // current page 1 the type is B, while page 2 would throw.
        WalletTabType pagerItem = (WalletTabType) this.$pages.get(this.$pagerState.getCurrentPage());
        // Compared by reference with the selected type, so when the pager already shows the
        // selected tab no call is made.
        if (pagerItem != ((SubTabState) this.$selectedTab.getValue()).getType()) {
            this.$viewModel.selectSubTab(pagerItem, false);
        }
        return Unit.INSTANCE;
    }
}
