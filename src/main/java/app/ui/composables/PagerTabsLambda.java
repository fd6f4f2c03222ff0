package app.ui.composables;

import androidx.compose.foundation.layout.J0_2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.T2_2;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import androidx.compose.runtime.MutableState;

import app.gesture.ComposableLambdaFactory;

import app.loyalty.actions.PagerTabAction;

import app.startup.WalletComponent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Draws one tab per title and gives each a remembered click action bound to its index.
 */
public final class PagerTabsLambda implements wm.Function2 {
    public final MutableState $pageState;
    public final PagerState $pagerState;
    public final int $selectedIndex;
    public final CoroutineScope $scope;
    public final MutableState $tabState;
    public final List<String> $tabs;
    public final WalletComponent $viewModel;

    public PagerTabsLambda(List<String> list, int i, PagerState pagerState, CoroutineScope coroutineScope, WalletComponent walletComponent, MutableState mutableState, MutableState mutableState2) {
        this.$tabs = list;
        this.$selectedIndex = i;
        this.$pagerState = pagerState;
        this.$scope = coroutineScope;
        this.$viewModel = walletComponent;
        this.$tabState = mutableState;
        this.$pageState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the tab row only when the low two bits of the mask equal 2 and skipping is
        // allowed.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).H()) {
            ((ComposerImpl) composer).Y();
        } else {
            Iterator it = this.$tabs.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                int i3 = i2 + 1;
                // Index went negative, which only happens on int overflow, so iteration stops with
                // an exception.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) it.next();
                // Each tab gets a minimum width of 52.
                androidx.compose.ui.Modifier i4 = J0_2.i(androidx.compose.ui.Modifier.Companion, 52, 0.0f, 2);
                int i5 = this.$selectedIndex;
                boolean z = i5 == i2;
                ((ComposerImpl) composer).e0(-1812431735);
                // Non-short-circuit OR so every input is checked and recorded; a change in pager,
                // scope, index or view model recreates the action.
                boolean h = ((ComposerImpl) composer).h(this.$pagerState) | ((ComposerImpl) composer).j(this.$scope) | ((ComposerImpl) composer).f(i2) | ((ComposerImpl) composer).j(this.$viewModel);
                Object S = ((ComposerImpl) composer).S();
                // Remembered click action for this tab
                if (h || S == ComposerConstants.Empty) {
                    S = new PagerTabAction(this.$pagerState, this.$scope, i2, this.$viewModel, 1);
                    ((ComposerImpl) composer).p0(S);
                }
                Function0 function0 = (Function0) S;
                ((ComposerImpl) composer).s(false);
                T2_2.a(z, function0, i4, false, 0L, 0L, null, ComposableLambdaFactory.createLambda(302099396, new WalletTabContent(i5, i2, str, this.$tabState, this.$pageState), composer), composer, 12583296);
                i2 = i3;
            }
        }
        return Unit.INSTANCE;
    }
}
