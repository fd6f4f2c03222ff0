/*
 * Action subtype holding one OnboardingComponent payload that is set once.
 */
package app.root;

public final class StoreAction extends Action {
    public final app.checkout3.OnboardingComponent payload;

    public StoreAction(app.checkout3.OnboardingComponent payload) {
        this.payload = payload;
    }
}
