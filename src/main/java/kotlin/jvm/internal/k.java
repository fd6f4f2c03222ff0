package kotlin.jvm.internal;

/** Kotlin's package-private stack trace trim ({@link Intrinsics}) under the coded name that compiled callers give it. */
public final class k {
    private k() {
    }

    /** The throwable's stack trace, starting at the caller of the named class. */
    public static <T extends Throwable> T k(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
