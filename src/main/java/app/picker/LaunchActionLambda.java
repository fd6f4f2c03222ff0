/*
 * Launches a coroutine in the captured scope each time it is invoked, with a block that captures
 * the drawer state: kind 0 uses VideoItem, and any other kind uses SheetOpenContinuation.
 */
package app.picker;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.F3_2;

import app.cart3.SheetOpenContinuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchActionLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final F3_2 drawerState;

    public LaunchActionLambda(CoroutineScope coroutineScope, F3_2 drawerState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns right after launching, without waiting for the block; each call starts a
                // separate coroutine.
                CoroutineLauncher.launch(this.scope, null, null, new VideoItem(this.drawerState, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new SheetOpenContinuation(this.drawerState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
