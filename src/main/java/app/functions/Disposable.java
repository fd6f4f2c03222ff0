/*
 * Single-method cleanup callback, used by DisposableEffectObserver when forgotten.
 */
package app.functions;

public interface Disposable {
    void dispose();
}
