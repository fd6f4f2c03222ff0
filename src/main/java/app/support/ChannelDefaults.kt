/*
 * Extension helpers: one picks a channel's menu item for the current sign-in state, and two others
 * set experiment limits to zero.
 */
package app.support

import app.auth.model.AuthStatus
import app.channel.ChannelType
import app.coroutine.BottomNavigation
import app.experiments.Duration
import app.experiments.ExperimentsFacade
import app.menu.Account

fun BottomNavigation.findAuthSelection(
	authStatus: AuthStatus,
	channel: ChannelType,
): Account {
	// At most one of the two settings is non-null: signed-in users search non-guest items, others
	// search non-loyalty items, and the result is null when no item matches the channel.
	val authSetting = when (authStatus) {
		is AuthStatus.Authenticated -> getNonGuestItems().find { item -> item.channelType == channel }
		is AuthStatus.Unauthenticated -> null
	}
	val guestSetting = when (authStatus) {
		is AuthStatus.Authenticated -> null
		is AuthStatus.Unauthenticated -> getNonLoyaltyItems().find { item -> item.channelType == channel }
	}
	return Account(authSetting, guestSetting)
}

fun ExperimentsFacade.MoshiExperiments.resetLimit() {
	limit(Duration.ZERO)
}

fun ExperimentsFacade.MoshiExperiments.clearLimit() {
	lowerLimit(Duration.ZERO)
}
