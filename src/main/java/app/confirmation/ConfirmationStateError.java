/*
 * ConfirmationState case carrying an EmailZipComponent in its immutable error field.
 */
package app.confirmation;

public final class ConfirmationStateError extends ConfirmationState {
    public final EmailZipComponent error;

    public ConfirmationStateError(EmailZipComponent error) {
        this.error = error;
    }
}
