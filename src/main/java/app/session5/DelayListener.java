/*
 * Listener interface with a single callback that receives a delay as a long.
 */
package app.session5;

public interface DelayListener extends BaseListener {
    void onDelay(long delay);
}
