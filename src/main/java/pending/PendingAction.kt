package pending

/**
 * What a screen holds back while its success snack bar shows, handed on once the snack bar's time is up
 * (`nativeCommerce.components.AutoDismissEffect`).
 */
interface PendingAction
