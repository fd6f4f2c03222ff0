/*
 * Action subtype whose only state is a PointsHistoryComponent payload, fixed at construction.
 */
package app.root;

public final class AccountSettingsAction extends Action {
    public final app.account2.PointsHistoryComponent payload;

    public AccountSettingsAction(app.account2.PointsHistoryComponent payload) {
        this.payload = payload;
    }
}
