/*
 * Action subtype whose only state is a SiteComponent payload.
 */
package app.root;

public final class MenuAction extends Action {
    public final app.featureflags.SiteComponent payload;

    public MenuAction(app.featureflags.SiteComponent payload) {
        this.payload = payload;
    }
}
