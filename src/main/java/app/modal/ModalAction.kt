/*
 * Binds a localized button title to the callback it runs.
 */
package app.modal

import app.component.base.LocalizedString

data class ModalAction(val title: LocalizedString, val action: () -> Unit)
