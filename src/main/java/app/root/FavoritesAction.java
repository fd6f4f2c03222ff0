/*
 * Action subtype whose only state is an EmailRestrictedRootWrapper payload, fixed at construction.
 */
package app.root;

public final class FavoritesAction extends Action {
    public final account.onboarding.EmailRestrictedRootWrapper payload;

    public FavoritesAction(account.onboarding.EmailRestrictedRootWrapper payload) {
        this.payload = payload;
    }
}
