/*
 * Home page content: header and footer components plus a list of modular block data.
 */
package app.home2

import app.components.ModularBlockData

data class HomeContent(
    val pageHeaderComponents: List<HomePageHeaderComponent>,
    val pageFooterComponents: List<HomePageFooterComponent>,
    val modularBlockData: List<ModularBlockData>,
)
