/*
 * Action subtype holding one DataBridge payload that is fixed at construction.
 */
package app.root;

public final class DeepLinkAction extends Action {
    public final app.auth.DataBridge payload;

    public DeepLinkAction(app.auth.DataBridge payload) {
        this.payload = payload;
    }
}
