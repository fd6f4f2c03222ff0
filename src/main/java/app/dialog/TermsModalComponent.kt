package app.dialog

/** The sign-in's terms modal under the name it gives it: a dialog of a kind. */
typealias TermsModalComponent = DialogComponent
