package app.home.state

/** A section of the member's home: the rewards card ([RewardsCard]) or the loyalty program's texts ([LoyaltyInfo]). */
abstract class HomeSection
