/*
 * Abstract base for screen states such as FailureState; it has no members.
 */
package app.home.state;

public abstract class ScreenState {
}
