package app.support;

import kotlin.ResultKt;

/** Rethrows the exception of a failed coroutine result; any other value passes. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
