package interaction

/**
 * A switchable feature as [app.screen.actions.ToggleSuspendLambda] sets it: its [status] tells whether it is ready,
 * its [controller] switches it; nothing implements it yet.
 */
interface ToggleState {
    val status: Status
    val controller: Controller

    interface Status {
        val isReady: Boolean
    }

    interface Controller {
        fun setEnabled(enabled: Boolean)
    }
}
