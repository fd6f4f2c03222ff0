package app.tooltip

import app.component2.ComponentContext

/** A tool tip shown as a modal, on its own child context (the email form's "Get Notified" tip). */
class ToolTipModalComponent(componentContext: ComponentContext) : ComponentContext by componentContext
