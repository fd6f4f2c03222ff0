package app.guesthome

/**
 * Where a guest tapped the home's loyalty sections: the incentive module or the gated "about"
 * section (each as text or as its image), or the rewards image with its link.
 */
enum class GuestHomeSectionClickType {
    Module,
    About,
    ImageModule,
    ImageAbout,
    RewardsImageWithLink,
}
