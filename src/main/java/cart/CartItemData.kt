/*
 * Describes one cart line item for kotlinx serialization: its product tile, quantity,
 * scentScription settings, missing-item flag and shipping or pickup flags.
 */
package cart

import app.modal.ProductTile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serial type name, so renaming or moving this class leaves already encoded
 * data readable.
 */
@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.bag.model.CartItemData")
data class CartItemData(
    val itemId: Int,
    val productTile: ProductTile,
    val tagLine: String,
    val quantity: Int = 0,
    val scentScription: Boolean = false,
    val scentScriptionApplied: Boolean = false,
    val scentScriptionTile: String,
    val scentScriptionMessage: String,
    val monthList: List<String>,
    val itemMissing: Boolean = false,
    val productCategory: String,
    val offerQuantity: Int = 0,
    val isShipping: Boolean = false,
    val isPickUp: Boolean = false,
)
