/*
 * Action subtype whose only state is a DataBridge payload, set once.
 */
package app.root;

public final class EmailAction extends Action {
    public final app.auth.DataBridge payload;

    public EmailAction(app.auth.DataBridge payload) {
        this.payload = payload;
    }
}
