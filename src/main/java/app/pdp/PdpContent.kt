package app.pdp

import app.components.ShopProduct

/**
 * Every field except the block list may be null.
 */
data class PdpContent(
    val uid: String?,
    val modularBlockData: List<Any>,
    val productDetail: ShopProduct?,
)
