/*
 * Reducer applied after a refresh that updates only an InitialLoadSucceeded state and returns
 * every other state unchanged. The current member is read from the account repository at reduction
 * time.
 */
package app.guesthome

import app.content.model.ContentModule

internal class StateUpdater(
    private val owner: GuestHomeComponent,
    private val success: Boolean,
    private val requireBalance: Boolean,
    private val points: Int?,
    private val items: List<ContentModule>?
) : (LoadState) -> LoadState {

    override fun invoke(state: LoadState): LoadState {
        var state = state
        if (state !is InitialLoadSucceeded) {
            return state
        }
        val member = owner.getAccountRepository().getCurrentMember()
        // All three conditions are needed to replace the member. For example, a success with
        // requireBalance but no current member takes the FAILED branch.
        state = if (success && member != null && requireBalance) {
            // The arguments rely on copy's positional order: member, rewards count, reload state,
            // modules. A null points value keeps the old count, so 5 stays 5.
            state.copy(
                member,
                if (points != null) points else state.rewardsCount,
                ReloadState.SUCCESS, if (items != null) items else state.homeModules
            )
        } else {
            // The current member is kept; only the counters, status and modules change
            state.copy(
                rewardsCount = if (points != null) points else state.rewardsCount,
                reloadState = ReloadState.FAILED,
                homeModules = if (items != null) items else state.homeModules
            )
        }
        return state
    }
}
