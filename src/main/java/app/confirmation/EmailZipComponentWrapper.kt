/*
 * Keeps back and success callbacks for its parent and owns one privacy legal modal created in its
 * own child context.
 */
package app.confirmation

import app.component2.ComponentContext
import app.modal.ModalComponent
import com.arkivanov.decompose.childContext as createChildContext

class EmailZipComponentWrapper(
    componentContext: ComponentContext,
    val onBack: () -> Unit,
    val onSuccess: () -> Unit,
) : ComponentContext by componentContext {

    val privacyLegal = ModalComponent(createChildContext(key = "Privacy Legal Component"), 2)

}
