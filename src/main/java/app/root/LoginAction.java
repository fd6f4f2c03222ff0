package app.root;

/**
 * An Action that carries an AppRootComponent payload (the tab bar, built as app.shop.ShopRootComponent:
 * app.navigation2.AppRootComponent is a Kotlin alias of it, which javac can't see).
 */
public final class LoginAction extends Action {
    public final app.shop.ShopRootComponent payload;

    public LoginAction(app.shop.ShopRootComponent payload) {
        this.payload = payload;
    }
}
