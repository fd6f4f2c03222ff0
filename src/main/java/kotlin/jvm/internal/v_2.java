package kotlin.jvm.internal;

/**
 * Kotlin's holder of a local {@code var Int} that a lambda captures (the compiler's IntRef), under the coded name
 * that compiled code gives it: {@link #a} is the value.
 */
public final class v_2 {
    public int a;
}
