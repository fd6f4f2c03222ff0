package Sg;

/**
 * firebase-encoders' ObjectEncoder as the generated descriptors of app.support name it: writes one
 * value of its type into an encoder's context.
 */
public interface d_2 {
    void a(Object value, Object context);
}
