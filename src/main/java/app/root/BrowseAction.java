/*
 * Action subtype holding one AccountDetailsComponent payload that is fixed at construction.
 */
package app.root;

public final class BrowseAction extends Action {
    public final app.account2.AccountDetailsComponent payload;

    public BrowseAction(app.account2.AccountDetailsComponent payload) {
        this.payload = payload;
    }
}
