/*
 * Product page content: optional id, modular blocks and optional product detail.
 */
package app.pdp

import app.components.ModularBlockData
import app.components.ShopProduct

data class PdpContent(
    val uid: String?,
    val modularBlockData: List<ModularBlockData>,
    val productDetail: ShopProduct?,
)
