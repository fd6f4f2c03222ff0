/*
 * Finds the position of the tab in the owner's navigation list whose type matches a content item,
 * and writes it into a MutableIntState, using 0 when none matches. create copies the three
 * captured values into a fresh instance bound to the new continuation. invoke runs that instance's
 * body at once, so the whole search finishes without suspending.
 */
package app.picker;

import androidx.compose.runtime.MutableIntState;
import app.navigation2.AppRootComponent;
import app.navigation2.ContentItem;
import app.support.ResultUtils;
import app.util.TabsKt;

import bottomnavigation.models.BottomNavigationTab;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class FindSelectedIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppRootComponent state;
    public final ContentItem item;
    public final MutableIntState result;

    public FindSelectedIndexCoroutine(AppRootComponent appRootComponent, ContentItem contentItem, MutableIntState mutableIntHolder, Continuation continuation2) {
        super(2, continuation2);
        this.state = appRootComponent;
        this.item = contentItem;
        this.result = mutableIntHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FindSelectedIndexCoroutine(this.state, this.item, this.result, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FindSelectedIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows through ResultUtils.throwOnFailure if the resumed value is a failure, before
        // any state is read.
        ResultUtils.throwOnFailure(obj);
        // navigationState is read once here; its value must be a List of BottomNavigationTab, or
        // the casts throw.
        Iterator it = ((List) this.state.navigationState.getValue()).iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            // The first match wins: with tabs [A, B, C] and an item matching B, the loop stops
            // with i = 1; with no match, i becomes -1.
            if (TabsKt.matchesTabType(this.item, ((BottomNavigationTab) it.next()).tabType)) {
                break;
            }
            i++;
        }
        this.result.setIntValue(i);
        // No matching tab: fall back to the first one.
        if (this.result.getIntValue() < 0) {
            this.result.setIntValue(0);
        }
        return Unit.INSTANCE;
    }
}
