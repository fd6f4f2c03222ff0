/*
 * ConfirmationState case carrying an EmailZipComponentWrapper as its single immutable payload.
 */
package app.confirmation;

public final class ConfirmationStateAction extends ConfirmationState {
    public final EmailZipComponentWrapper action;

    public ConfirmationStateAction(EmailZipComponentWrapper action) {
        this.action = action;
    }
}
