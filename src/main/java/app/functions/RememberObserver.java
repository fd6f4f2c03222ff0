/*
 * Three lifecycle callbacks, implemented here by the effect and scope observers.
 */
package app.functions;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
