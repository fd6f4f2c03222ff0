/*
 * Decides, when run, whether the points-history screen can reuse cached history or must load it
 * again. It reads the current value of the repository's history flow through the component's lazy
 * page source. If no reset is forced, the component is not marked recent and the cached list has
 * items, it pushes that cached value into the component state. Otherwise it calls load with
 * callbacks that update the same state. The work completes in one pass without suspending, and the
 * result is always Unit.
 */
package app.account2;

import app.coroutines3.PointHistoryCachedData;
import app.coroutines3.PointHistoryRepository;

import app.support.ResultUnwrapper;
import app.support.TextLayoutUtils;

import androidx.compose.foundation.text.contextmenu.modifier.i_2;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PointsHistoryComponent component;
    /**
     * When true, the cache is skipped and a fresh load starts, even if cached items exist.
     */
    public final boolean forceCacheReset;

    public AccountStateCollector(PointsHistoryComponent pointsHistoryComponent, boolean z, Continuation continuation) {
        super(2, continuation);
        this.component = pointsHistoryComponent;
        this.forceCacheReset = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountStateCollector(this.component, this.forceCacheReset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh collector is built on each call, carrying over the component and the reset flag;
        // the first argument goes to create, which does not use it.
        AccountStateCollector collector = (AccountStateCollector) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is discarded, and the caller always gets Unit.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        PointsHistoryComponent pointsHistoryComponent = this.component;
        // Reading the Lazy creates the repository on first access; the flow value can be null when
        // nothing has been cached yet.
        PointHistoryCachedData value = (PointHistoryCachedData) ((PointHistoryRepository) ((Lazy) pointsHistoryComponent.lazyPageSource).getValue()).getHistoryFlow().getValue();
        Collection collection;
        // Cached data is reused unless a reset is forced or the data is recent.
        if (!this.forceCacheReset && !pointsHistoryComponent.isRecent && (collection = (Collection) (value != null ? value.data : null)) != null && !collection.isEmpty()) {
            // Example: with forceCacheReset false, isRecent false and a cached list of 3 items,
            // this branch runs; an empty or null list takes the load branch instead.
            i_2 updater = new i_2(value, 15);
            TextLayoutUtils.updateState(pointsHistoryComponent.state, updater);
        } else {
            // ViewModelAction kind 2 applies StateUpdater(19) and kind 3 applies StateUpdater(18)
            // to the same state, so load reports back through the component's state.
            pointsHistoryComponent.load(null, new ViewModelAction(pointsHistoryComponent, 2), new PageHandler(pointsHistoryComponent, 1), new ViewModelAction(pointsHistoryComponent, 3));
        }
        return Unit.INSTANCE;
    }
}
