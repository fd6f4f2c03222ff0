package v8;

/**
 * Stands for Fresco's CloseableImage as a type argument of the older app's drawee view
 * (com.facebook.imagepipeline.image.CloseableImage); the values are Fresco's own.
 */
public interface b_2 {
}
