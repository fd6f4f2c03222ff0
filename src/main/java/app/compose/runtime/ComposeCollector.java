/*
 * Collects a FlowHost and renders composable content through a ComposableLambda. collect wraps the
 * host in a ChannelCloser and runs a CollectorLambda via E0_2.b with the scope. render is
 * restartable: it computes change flags for its two parameters and invokes source with the
 * ChannelCloser held in stateHolder when there is one. It registers a ComposeInvoker so that
 * recomposition calls render again.
 */
package app.compose.runtime;

import androidx.compose.foundation.E0_2;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.functions.CustomFieldState;
import androidx.compose.runtime.RecomposeScope;
import app.gesture.ComposableLambda;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ComposeCollector implements ContextMenuState {

    public final ComposableLambda source;
    public final E0_2 scope;
    public final CustomFieldState stateHolder;

    public ComposeCollector(ComposableLambda source) {
        this.source = source;
        this.scope = new E0_2();
        this.stateHolder = ComposeHelpers.mutableStateOf(null);
    }


    @Override
    public Object collect(FlowHost host, SuspendLambda continuation) {

        ChannelCloser listener = new ChannelCloser(host);

        Object result = E0_2.b(this.scope, new CollectorLambda(this, listener, null), continuation);
        // The suspension marker must be passed back unchanged so the caller suspends. Any other
        // result means collection finished and is reported as Unit.
        if (result == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final void render(Function0 content, Composer composer, int flags) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(723898654);
        // Mark which parameters changed since the last composition.
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty = flags | (impl.changed(content) ? 4 : 2);
        }

        if ((flags & 48) == 0) {
            dirty |= impl.changedInstance(this) ? 32 : 16;
        }

        // False only when (dirty & 19) equals 18, that is, bit 1 is clear and both parameters are
        // flagged unchanged (2 | 16).
        boolean dirtyNotEqual18 = (dirty & 19) != 18;

        if (impl.V(dirty & 1, dirtyNotEqual18)) {
            ChannelCloser closer = (ChannelCloser) this.stateHolder.getValue();
            if (closer != null) {
                // Shifts content's change bits into the slot for source's third parameter; for
                // example, dirty 4 becomes 256.
                Integer takeCameFromDirtyFlag = (dirty << 6) & 0x380;

                source.invoke(closer, closer.host, content, impl, (Object) takeCameFromDirtyFlag);
            } else {
                // With no closer yet, the group ends early and registers variant 0, so a later
                // recomposition runs render again.
                RecomposeScope recomposeScope = impl.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.block = new ComposeInvoker(this, content, flags, 0);
                }
                return;
            }
        } else {
            impl.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposeInvoker(this, content, flags, 1);
        }
    }


}
