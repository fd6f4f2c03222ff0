package kotlin.jvm.internal;

/** Kotlin's null checks ({@link Intrinsics}) under the coded name that compiled callers give them. */
public final class k {
    private k() {
    }

    /** A platform value that a Kotlin expression takes as non-null. */
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A parameter that Kotlin declares non-null. */
    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The throwable's stack trace, starting at the caller of the named class. */
    public static <T extends Throwable> T k(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
