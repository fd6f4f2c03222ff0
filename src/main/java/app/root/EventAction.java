/*
 * Action subtype holding one WebViewComponent payload that is fixed at construction.
 */
package app.root;

public final class EventAction extends Action {
    public final app.account2.WebViewComponent payload;

    public EventAction(app.account2.WebViewComponent payload) {
        this.payload = payload;
    }
}
