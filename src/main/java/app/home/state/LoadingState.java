/*
 * Holds one shared LoadingState in INSTANCE for the loading case.
 */
package app.home.state;

public final class LoadingState extends LoadState {
    public static final LoadingState INSTANCE = new LoadingState();

}
