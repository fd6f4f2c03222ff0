/*
 * Action subtype holding one PrivacyPortalComponent payload that is fixed at construction.
 */
package app.root;

public final class ViewAction extends Action {
    public final app.account2.PrivacyPortalComponent payload;

    public ViewAction(app.account2.PrivacyPortalComponent payload) {
        this.payload = payload;
    }
}
