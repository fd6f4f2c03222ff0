package app.root;

/**
 * An Action that carries an AppRootComponent payload.
 */
public final class LoginAction extends Action {
    public final app.navigation2.AppRootComponent payload;

    public LoginAction(app.navigation2.AppRootComponent payload) {
        this.payload = payload;
    }
}
