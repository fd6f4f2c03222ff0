package app.dialog

import app.component2.ComponentContext

/** The root's dialogs, of the given [kind]. */
class DialogComponent(componentContext: ComponentContext, val kind: Int) : ComponentContext by componentContext
