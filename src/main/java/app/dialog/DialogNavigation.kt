package app.dialog

import com.arkivanov.decompose.router.slot.SlotNavigation

/** The navigation of a component's dialogs: at most one dialog config shown at a time. */
class DialogNavigation : SlotNavigation<Any> by SlotNavigation()
