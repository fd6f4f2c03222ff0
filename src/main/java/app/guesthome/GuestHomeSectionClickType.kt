package app.guesthome

/**
 * Where a guest tapped the home's loyalty sections: the incentive module or the gated "about"
 * section (each as text or as its image), the rewards image with its link, or the rewards button
 * and link (also named RewardTarget).
 */
enum class GuestHomeSectionClickType {
    Module,
    About,
    ImageModule,
    ImageAbout,
    RewardsImageWithLink,
    REWARD_BUTTON,
    REWARD_LINK,
}
