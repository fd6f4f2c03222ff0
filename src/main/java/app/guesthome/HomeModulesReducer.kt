/*
 * Reduces load state after a home-module fetch into guest-mode states. The flag taken from the
 * owner's home config source is read at reduction time, not captured when the reducer is built.
 */
package app.guesthome

import app.content.model.ContentModule

internal class HomeModulesReducer(
    private val homeModules: ArrayList<ContentModule>?,
    private val owner: GuestHomeComponent,
    private val mode: Int
) : (LoadState) -> LoadState {
    // Mode 0 refreshes an existing guest state; any other mode builds a new one
    override fun invoke(state: LoadState): LoadState {
        return when (mode) {
            // In refresh mode any non-guest state passes through untouched, and a null module list
            // keeps the previous modules.
            0 -> if (state is GuestModeState) {
                GuestModeState(
                    if (homeModules != null) homeModules else state.homeModules,
                    owner.homeConfigSource.isAdobeTargetEnabled(), ReloadState.SUCCESS
                )
            } else {
                state
            }

            else -> {
                val adobeTargetState: Boolean = owner.homeConfigSource.isAdobeTargetEnabled()
                // A null list means nothing usable was fetched, so the result is a failure state
                // rather than an empty guest state.
                if (homeModules != null) {
                    GuestModeState(homeModules, adobeTargetState, ReloadState.SUCCESS)
                } else {
                    GuestModeFailed(adobeTargetState)
                }
            }
        }
    }
}
