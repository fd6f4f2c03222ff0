package app.home2

/**
 * Groups header, footer and modular blocks for one home page.
 */
data class HomeContent(
    val pageHeaderComponents: List<HomePageHeaderComponent>,
    val pageFooterComponents: List<HomePageFooterComponent>,
    val modularBlockData: List<Any>,
)
