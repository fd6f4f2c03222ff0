package n7;

/**
 * Stands for Fresco's CloseableReference as a type argument of the older app's drawee view
 * (com.facebook.common.references.CloseableReference); the values are Fresco's own.
 */
public interface a_2<T> {
}
