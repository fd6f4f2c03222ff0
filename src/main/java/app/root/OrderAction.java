/*
 * Action subtype holding one BrowserComponent payload that is set once.
 */
package app.root;

public final class OrderAction extends Action {
    public final app.webview.BrowserComponent payload;

    public OrderAction(app.webview.BrowserComponent payload) {
        this.payload = payload;
    }
}
