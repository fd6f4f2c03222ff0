package app.modal

/** An event that a modal dialog (ModalDialogComponent) hands to its owner's onEvent callback; the dialog sends none yet. */
interface SupportPlugin
