package app.viewmodel

import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.CoroutineScope

/**
 * A confirm-or-dismiss screen's model: the scope its actions run in, its state ([IdleState] while no
 * action is under way) and the two actions that [app.ui6.StateCollectorTask] starts.
 */
abstract class ScreenViewModel(val scope: CoroutineScope) {
    val state: MutableValue<Any> = MutableValue(IdleState)

    abstract suspend fun submit()

    abstract suspend fun dismiss()
}

/** The state of a screen model with no action under way. */
object IdleState
