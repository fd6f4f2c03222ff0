/*
 * Adapts a three-argument handler to a two-argument callback. Variants 0 and 1 forward an id and a
 * product together with the stored index, and any other variant hands the handler, a composer and
 * adjusted flags to ContentWrapper.
 */
package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.product.Product
import app.widgets.ContentWrapper

class ItemClickHandler(
    val handler: Function3<Any?, Any?, Any?, Any?>,
    // Item index for the click variants; changed flags for the recompose variant.
    val index: Int,
    val variant: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                val id = first as String
                val product = second as Product?
                handler.invoke(id, product, index)
            }
            1 -> {
                // Variant 1 passes the index first instead of last, so the handler must accept
                // that argument order.
                val productId = first as String
                val product = second as Product?
                handler.invoke(index, productId, product)
            }
            else -> {
                val composer = first as Composer
                second as Int
                // index or 1 sets the lowest bit before updateChangedFlags runs, so for example 6
                // becomes 7.
                ContentWrapper(handler, composer, updateChangedFlags(index or 1))
            }
        }
    }
}
