package app.ui6

import app.flow3.update
import app.viewmodel.IdleState
import app.viewmodel.ScreenViewModel
import kotlinx.coroutines.launch

/**
 * Starts one of the view model's actions and resets its state to [IdleState].
 */
class StateCollectorTask(
    val viewModel: ScreenViewModel,
    val mode: Int
) : Function0<Unit> {

    /**
     * Mode 0 submits; every other mode dismisses.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // launch returns at once, so the state is set to IdleState before submit runs or
                // finishes.
                viewModel.scope.launch { viewModel.submit() }
                viewModel.state.update { IdleState }
            }
            else -> {
                viewModel.scope.launch { viewModel.dismiss() }
                viewModel.state.update { IdleState }
            }
        }
    }
}
