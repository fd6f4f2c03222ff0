/*
 * Empty marker interface for screen events; it declares no methods.
 */
package app.home.state;

public interface ScreenEvent {
}
