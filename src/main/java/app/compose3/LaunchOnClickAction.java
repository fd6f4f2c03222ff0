/*
 * Click handler that starts a sheet coroutine in scope and hands onDismiss to a completion handler
 * instead of calling it directly. kind picks the job: 0 launches SheetHideAnimContinuation, and
 * any other value launches SheetSettleContinuation, both on the same sheetState.
 */
package app.compose3;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;
import kotlin.Unit;
import ui.gesture.CompletionHandler;
import kotlin.jvm.functions.Function0;

public final class LaunchOnClickAction implements Function0 {

    public final Function0 onDismiss;

    public final int kind;

    public final CoroutineScope scope;

    public final SheetState sheetState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // invoke returns as soon as the job is launched; onDismiss goes only into the
                // CompletionHandler registered on that job.
                CoroutineLauncher.launch(this.scope, null, null, new SheetHideAnimContinuation(this.sheetState, null), 3).invokeOnCompletion(new CompletionHandler(4, this.onDismiss));
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new SheetSettleContinuation(this.sheetState, null), 3).invokeOnCompletion(new CompletionHandler(6, this.onDismiss));
                return Unit.INSTANCE;
        }
    }

    public LaunchOnClickAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onDismiss = function0;
    }

}
