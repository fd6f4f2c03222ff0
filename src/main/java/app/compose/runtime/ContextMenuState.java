package app.compose.runtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Contract for collecting from a FlowHost as a suspending call given a continuation.
 */
public interface ContextMenuState {

    Object collect(
            FlowHost host,
            SuspendLambda continuation
    );


}
