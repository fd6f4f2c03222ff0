/*
 * Action subtype whose only state is a SignInRootComponent payload.
 */
package app.root;

public final class HomeAction extends Action {
    public final signin.SignInRootComponent payload;

    public HomeAction(signin.SignInRootComponent payload) {
        this.payload = payload;
    }
}
