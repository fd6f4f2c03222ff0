/*
 * Zero-argument callback that, when run, gives F_2.I the captured CoroutineScope and a new
 * coroutine body built over the LazyListState. The constructor used decides the body: passing the
 * scope first gives ListScrollEffect, and passing the list state first gives
 * PreventUserInputCoroutine.
 */
package app.ui.compose4;

import kotlinx.coroutines.CoroutineScope;
import Qn.F_2;

import androidx.compose.foundation.lazy.LazyListState;

import app.home.compose.PreventUserInputCoroutine;
import kotlin.Unit;

public final class LazyScrollLaunch implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final LazyListState listState;

    /**
     * Only the order of the arguments selects kind 0, so swapping scope and listState at a call
     * site changes which coroutine runs.
     */
    public LazyScrollLaunch(CoroutineScope scope, LazyListState listState) {
        this.kind = 0;
        this.scope = scope;
        this.listState = listState;
    }

    public LazyScrollLaunch(LazyListState listState, CoroutineScope scope) {
        this.kind = 1;
        this.listState = listState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                F_2.I(this.scope, null, null, new ListScrollEffect(this.listState, null), 3);
                return Unit.INSTANCE;
            default:
                F_2.I(this.scope, null, null, new PreventUserInputCoroutine(this.listState, null), 3);
                return Unit.INSTANCE;
        }
    }

}
