/*
 * Reducers that apply a new reward card reload state and loyalty member. The wallet reducer
 * changes only successful loads and returns every other state unchanged.
 */
package app.startup

import app.guesthome.ReloadState
import app.account3.LoyaltyMember
import app.home.HomeState

class StateUpdateHandler(
  private val loyaltyMember: LoyaltyMember?,
  val rewardCardReloadState: ReloadState
) : (WalletState) -> WalletState {

  override fun invoke(state: WalletState): WalletState {
    return when (state) {
      // Keeps the current loyalty member when none is given.
      is InitialLoadSucceeded ->
        state.copy(
          rewardCardReloadState = rewardCardReloadState,
          loyaltyMember = loyaltyMember ?: state.loyaltyMember
        )
      is InitialLoading, is InitialLoadFailed, is GuestMode -> state
    }
  }
}

class HomeStateUpdateHandler(
  val rewardCardReloadState: ReloadState,
  private val loyaltyMember: LoyaltyMember?
) : (HomeState) -> HomeState {

  override fun invoke(state: HomeState): HomeState {
    // Unlike the wallet reducer, both fields are always overwritten, so a null member replaces the
    // current one.
    return state.copy(
      rewardCardReloadState = rewardCardReloadState,
      loyaltyMember = loyaltyMember
    )
  }
}
