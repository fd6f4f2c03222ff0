/*
 * Screen state of the home tab: header and footer components, modular blocks, loyalty member
 * details, reload state, and the authentication, loading and search-bar flags, as one ScreenState.
 */
package app.home.state

import app.account3.LoyaltyMember
import app.components.ModularBlockData
import app.guesthome.ReloadState
import app.home2.HomePageFooterComponent
import app.home2.HomePageHeaderComponent

data class HomeTabContent(
    val pageHeaderComponents: HomePageHeaderComponent?,
    val pageFooterComponents: HomePageFooterComponent?,
    val modularBlockData: List<ModularBlockData?>?,
    val loyaltyMemberInfo: LoyaltyMember?,
    val reloadState: ReloadState,
    val isAuthenticated: Boolean,
    val isLoading: Boolean,
    val shouldShowSearchBar :Boolean
) : ScreenState()
