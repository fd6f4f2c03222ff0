/*
 * Builds the ModalDialogComponent for a slot, choosing body, buttons and title by kind and wiring
 * their handlers to the parent component. Kind 0 treats the parent as a DataBridge and routes
 * every button and the dismiss request through SignOutAction. All other kinds treat the parent as
 * a ModeComponentDelegate and close the slot through its stateHolder.
 */
package app.modal

import app.auth.DataBridge
import app.component.base.LocalizedString
import app.component2.ComponentContext
import com.arkivanov.decompose.router.slot.dismiss

/**
 * Builds the modal shown in a slot. [kind] selects the modal, [parent] is the component that owns the slot.
 */
class SlotChildFactory(
    private val parent: ComponentContext,
    private val kind: Int
) : (Any, ComponentContext) -> ModalDialogComponent {

    override fun invoke(config: Any, childComponentContext: ComponentContext): ModalDialogComponent {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if the parent is not a DataBridge, so kind 0
                // must only be used by such parents.
                val bridge = parent as DataBridge
                // The primary button uses SignOutAction id 0 to confirm sign-out and the secondary
                // uses id 1 to cancel. The dismiss request uses id 2, which SignOutAction handles
                // the same way as a cancel.
                ModalDialogComponent(
                    componentContext = childComponentContext,
                    title = null,
                    body = LocalizedString { LocalizedString.strings().ModalsLeftThePooJustLoggedOut.localized() },
                    primaryButton = ModalAction(
                        label = LocalizedString { LocalizedString.strings().ModalsExitRouteLabel.localized() },
                        onClick = SignOutAction(bridge, 0)
                    ),
                    secondaryButton = ModalAction(
                        label = LocalizedString { LocalizedString.strings().ModalsStayHereLabel.localized() },
                        onClick = SignOutAction(bridge, 1)
                    ),
                    onDismissRequest = SignOutAction(bridge, 2)
                )
            }

            1 -> {
                // The same cast rule applies here for ModeComponentDelegate. Both the Okay button
                // and an outside dismissal call the imported slot dismiss on stateHolder, so
                // either path closes the dialog.
                val stateHolder = (parent as ModeComponentDelegate).stateHolder
                ModalDialogComponent(
                    componentContext = childComponentContext,
                    title = null,
                    body = LocalizedString { LocalizedString.strings().ModalsSomethingWentWrongLabel.localized() },
                    primaryButton = ModalAction(
                        label = LocalizedString { LocalizedString.strings().ModalsOkayLabel.localized() },
                        onClick = stateHolder::dismiss
                    ),
                    secondaryButton = null,
                    onDismissRequest = stateHolder::dismiss
                )
            }

            2 -> {
                // This is the same as kind 1 except for the body text, which comes from the
                // ChunkTermsAndServices string.
                val stateHolder = (parent as ModeComponentDelegate).stateHolder
                ModalDialogComponent(
                    componentContext = childComponentContext,
                    title = null,
                    body = LocalizedString { LocalizedString.strings().ChunkTermsAndServices.localized() },
                    primaryButton = ModalAction(
                        label = LocalizedString { LocalizedString.strings().ModalsOkayLabel.localized() },
                        onClick = stateHolder::dismiss
                    ),
                    secondaryButton = null,
                    onDismissRequest = stateHolder::dismiss
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negative values, lands here. It is the
                // only variant with a title, and its single button dismisses exactly like a plain
                // close.
                val stateHolder = (parent as ModeComponentDelegate).stateHolder
                ModalDialogComponent(
                    componentContext = childComponentContext,
                    title = LocalizedString { LocalizedString.strings().ModalsAccountDeleteAccount.localized() },
                    body = LocalizedString { LocalizedString.strings().ModalsAccountDeleteAccountEmailText.localized() },
                    primaryButton = ModalAction(
                        label = LocalizedString { LocalizedString.strings().ModalsAccountDeleteYesDeleteIt.localized() },
                        onClick = stateHolder::dismiss
                    ),
                    secondaryButton = null,
                    onDismissRequest = stateHolder::dismiss
                )
            }
        }
    }
}
