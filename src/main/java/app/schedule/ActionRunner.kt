/*
 * Bundles three zero-argument actions in one class, with outer choosing which one invoke runs: 0
 * returns a status message for an ExecutionAttempt, 1 acts on a focus target only when flag is
 * set, and any other value stores flag on a callback object and then calls its listener.
 */
package app.schedule

class ActionRunner : kotlin.jvm.internal.l_2, Function0<Any?> {
    val outer: Int
    val value: Any?
    val flag: Boolean

    constructor(value: Any?, flag: Boolean, outer: Int) : super(0) {
        this.outer = outer
        this.value = value
        this.flag = flag
    }

    /**
     * Fixes outer to 1, so invoke always takes the focus branch.
     */
    constructor(flag: Boolean, focusTarget: androidx.compose.ui.focus.t_2) : super(0) {
        this.outer = 1
        this.flag = flag
        this.value = focusTarget
    }

    override fun invoke(): Any? = when (this.outer) {
        0 -> "Execution attempt finished ${(this.value as ExecutionAttempt).id}, success: ${this.flag}"
        1 -> {
            if (this.flag) {
                (this.value as androidx.compose.ui.focus.t_2).a(androidx.compose.ui.focus.l_2(7, 1))
            }
            Unit
        }
        else -> {
            val callback = this.value as e.d_2
            callback.a = this.flag
            // Notifies the listener registered for enabled-state changes
            val listener = callback.c
            if (listener != null) {
                (listener as Function0<*>).invoke()
            }
            Unit
        }
    }
}
