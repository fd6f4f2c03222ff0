/*
 * Action subtype whose only state is a ComponentDelegate payload, fixed at construction.
 */
package app.root;

public final class SearchAction extends Action {
    public final app.navigation.ComponentDelegate payload;

    public SearchAction(app.navigation.ComponentDelegate payload) {
        this.payload = payload;
    }
}
