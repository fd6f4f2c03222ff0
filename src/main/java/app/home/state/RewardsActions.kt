/*
 * A function object whose kind, fixed at construction, picks one home action. Kind 0 returns a
 * failed reload state. Kind 1 opens search with the input string. Kind 2 optionally goes back,
 * resets navigation and tracks the home screen. Any other kind navigates to the input ButtonLink.
 * Every kind except 0 returns Unit.
 */
package app.home.state

import app.guesthome.ReloadState

class RewardsActions(private val viewModel: HomeComponent, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The second argument is true unless the config disables search.
            FailureState(
                ReloadState.FAILED,
                !viewModel.configRepository.value.searchDisabled,
            )
        }
        1 -> {
            viewModel.router.openSearch(input as String, "home", "home")
            Unit
        }
        2 -> {
            val forwarded = input as Boolean
            if (forwarded) viewModel.onBack()
            viewModel.navState.value = NavigationIdle
            viewModel.trackScreen("home", emptyMap())
            Unit
        }
        else -> {
            viewModel.onNavigate(input as ButtonLink)
            Unit
        }
    }
}
