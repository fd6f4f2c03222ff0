package dialogs

import app.component2.ComponentContext

/** The gift card page's remove-card modal, on its child context; the page builds it and calls no member of it. */
class RemoveGiftCardModal(componentContext: ComponentContext) : ComponentContext by componentContext
