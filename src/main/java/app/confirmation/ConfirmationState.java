package app.confirmation;

/**
 * A child of the ineligible zip flow's stack (IneligibleZipRootComponent): the email form
 * ({@link ConfirmationStateError}) or the confirmation ({@link ConfirmationStateAction}).
 */
public abstract class ConfirmationState {
}
