package app.compose.runtime;

import continuations.SuspendLambda;

public interface ContextMenuState {

    /**
     * May return a suspension marker instead of a result; callers must pass it through.
     */
    Object collect(
            FlowHost host,
            SuspendLambda continuation
    );


}
