package app.ui.composables;

import androidx.compose.foundation.pager.b_2;

import androidx.compose.runtime.MutableState;

import app.startup.SubTabState;
import app.startup.WalletComponent;

import app.support.ResultUnwrapper;

import I8.PagerItem;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.coroutines.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Keeps the selected sub tab in step with the page the pager currently shows.
 */
public final class PagerPageSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $pages;
    public final b_2 $pagerState;
    public final MutableState $selectedTab;
    public final WalletComponent $viewModel;

    public PagerPageSyncCoroutine(List list, b_2 pagerState, WalletComponent walletComponent, MutableState mutableState, Continuation2 continuation2) {
        super(2, continuation2);
        this.$pages = list;
        this.$pagerState = pagerState;
        this.$viewModel = walletComponent;
        this.$selectedTab = mutableState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each run gets a fresh instance bound to the new continuation.
        return new PagerPageSyncCoroutine(this.$pages, this.$pagerState, this.$viewModel, this.$selectedTab, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PagerPageSyncCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Selects the sub tab of the current pager page unless it is already selected
    @Override
    public final Object invokeSuspend(Object obj) {
        // Unused; the body never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // Assumes the current page index lies inside $pages; otherwise IndexOutOfBoundsException.
        PagerItem pagerItem = (PagerItem) this.$pages.get(this.$pagerState.p());
        // Identity check avoids calling selectSubTab when the tab already matches the page.
        if (pagerItem != ((SubTabState) this.$selectedTab.getValue()).type) {
            this.$viewModel.selectSubTab(pagerItem, false);
        }
        return Unit.INSTANCE;
    }
}
