package app.modal

import app.dialog.DialogComponent

/** The sign-in's modals (privacy and legal, generic error) under the name it gives them: dialogs of a kind. */
typealias ModalComponent = DialogComponent
