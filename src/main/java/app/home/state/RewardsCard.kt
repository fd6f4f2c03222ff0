/*
 * Home section that carries only the loyalty ID for a rewards card.
 */
package app.home.state

data class RewardsCard(
    val loyaltyId: String
) : HomeSection()
