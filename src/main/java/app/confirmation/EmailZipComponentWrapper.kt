package app.confirmation

import app.actions.ActionInvoker
import app.component2.ComponentContext
import app.util.createChildContext
import shop.DelegatingComponent

class EmailZipComponentWrapper(
    componentContext: ComponentContext,
    val onBack: ActionInvoker,
    val onSuccess: ActionInvoker,
) : ComponentContext by componentContext {

    /**
     * The child context key must be unique among this component's children, or creating the child
     * context conflicts.
     */
    val privacyLegal = DelegatingComponent(createChildContext(key = "Privacy Legal Component"), 2)

}
