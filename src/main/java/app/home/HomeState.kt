package app.home

import app.account3.LoyaltyMember
import app.guesthome.ReloadState

/** The home screen's rewards card: its reload state and the member it shows (`HomeStateUpdateHandler` sets both). */
data class HomeState(
    val rewardCardReloadState: ReloadState,
    val loyaltyMember: LoyaltyMember?,
)
