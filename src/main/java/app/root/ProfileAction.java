/*
 * Action subtype whose only state is a DelegatingRootComponent payload, fixed at construction.
 */
package app.root;

public final class ProfileAction extends Action {
    public final app.guesthome.DelegatingRootComponent payload;

    public ProfileAction(app.guesthome.DelegatingRootComponent payload) {
        this.payload = payload;
    }
}
