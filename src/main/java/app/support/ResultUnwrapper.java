package app.support;

import kotlin.ResultKt;

/**
 * Coroutine state machines pass the raw result they resume with; a failure's exception is rethrown,
 * any other value passes.
 */
public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void unwrap(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void f(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
