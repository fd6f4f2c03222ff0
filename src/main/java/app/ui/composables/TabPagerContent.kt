/*
 * Renders one pager page for a wallet sub tab, chosen by looking the page index up in tabs.
 * Rewards and gift cards show a guest sign-in prompt, and offers shows a pull-to-refresh list. All
 * three share the same primary and secondary callbacks, so one handler serves the sign-in button
 * and the hyperlink on either guest page. The caller owns selectionState and enabled, which drive
 * the refresh gesture and spinner. onTertiaryClick reaches only the offers list, and onRetryClick
 * reaches only the gift cards button.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.DesignSystem
import app.strings.AppStrings
import app.guestsignin.GuestSignInBody
import app.guestsignin.GuestSignInCTA
import app.guestsignin.GuestSignInContent
import app.guestsignin.GuestSignInLogo
import app.ui.buttons.AppTextButton

class TabPagerContent(
    private val tabs: List<SubTabType>,
    private val selectionState: PullRefreshState,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val enabled: Boolean,
    private val onRetryClick: () -> Unit,
) {
    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    operator fun PagerScope.invoke(page: Int) {
        // Pages index into tabs, so page order follows that list rather than the enum order; page
        // must be below tabs.size.
        val subTabType = tabs[page]
        // Every page spans the full width and is never narrower than 400 dp, whatever width the
        // pager gives it.
        Box(
            Modifier
                .fillMaxWidth()
                .widthIn(min = 400.dp)
        ) {
            when (subTabType) {
                SubTabType.REWARDS -> {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.backgroundPrimary.ammpColorValue),
                        contentAlignment = Alignment.Center
                    ) {
                        // Guest prompt: the sign-in button calls onPrimaryClick and the body
                        // hyperlink calls onSecondaryClick; all texts come from the rewards
                        // strings.
                        GuestSignInContent(
                            modifier = Modifier.padding(vertical = AppTheme.spacing.large),
                            logo = GuestSignInLogo(
                                size = AppTheme.spacing.medium,
                                imageRes = 2131231346,
                                contentDescription = AppStrings.current.rewardsGuestLogoDescription(),
                            ),
                            cta = GuestSignInCTA(
                                label = AppStrings.current.guestSignInButtonLabel(),
                                topMargin = AppTheme.spacing.medium,
                                onClick = { onPrimaryClick() },
                            ),
                            body = GuestSignInBody(
                                header = AppStrings.current.rewardsGuestHeader(),
                                description = AppStrings.current.rewardsGuestDescription(),
                                hyperlinkText = AppStrings.current.rewardsGuestLinkText(),
                                onHyperLinkClicked = { onSecondaryClick() },
                            ),
                        )
                    }
                }

                SubTabType.OFFERS -> {
                    // Pull-to-refresh wrapper around the offers list
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .pullRefresh(selectionState)
                    ) {
                        // Center arrangement keeps short offers content vertically centered in the
                        // column.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(DesignSystem.textColorsLocal.current.backgroundPrimary.ammpColorValue),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // offersPageContent builds the list rows inside this LazyColumn's
                            // scope from the three click callbacks.
                            offersPageContent(onPrimaryClick, onSecondaryClick, onTertiaryClick)
                        }
                        // Drawn after the list so it sits on top, at the top center; enabled is
                        // passed as the refreshing flag, so the spinner stays visible while it is
                        // true.
                        PullRefreshIndicator(enabled, selectionState, Modifier.align(Alignment.TopCenter))
                    }
                }

                // Same guest prompt as rewards, with gift card strings and image, plus a retry
                // button below it in one centered column.
                SubTabType.GIFT_CARDS -> {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.backgroundPrimary.ammpColorValue),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            GuestSignInContent(
                                modifier = Modifier.padding(vertical = AppTheme.spacing.large),
                                logo = GuestSignInLogo(
                                    size = AppTheme.spacing.medium,
                                    imageRes = 2131231008,
                                    contentDescription = AppStrings.current.giftCardsGuestLogoDescription(),
                                ),
                                cta = GuestSignInCTA(
                                    label = AppStrings.current.guestSignInButtonLabel(),
                                    topMargin = AppTheme.spacing.medium,
                                    onClick = { onPrimaryClick() },
                                ),
                                body = GuestSignInBody(
                                    header = AppStrings.current.giftCardsGuestHeader(),
                                    description = AppStrings.current.giftCardsGuestDescription(),
                                    hyperlinkText = AppStrings.current.giftCardsGuestLinkText(),
                                    onHyperLinkClicked = { onSecondaryClick() },
                                ),
                            )
                            // Always enabled, independent of the enabled flag, so each tap calls
                            // onRetryClick.
                            AppTextButton(
                                text = AppStrings.current.giftCardsGuestButtonText(),
                                enabled = true,
                                onClick = { onRetryClick() },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The when in invoke has one branch per constant, so a new constant needs a matching branch there
 * and an entry in tabs before it can be shown.
 */
enum class SubTabType() {
    REWARDS,
    OFFERS,
    GIFT_CARDS
}
