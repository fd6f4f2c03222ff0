package app.dialog

import app.modal.ModeComponentDelegate

/** The sign-in's terms modal under the name it gives it: the modals' delegate in its terms-and-services mode (2). */
typealias TermsModalComponent = ModeComponentDelegate
