/*
 * Dispatches a three-argument callback by caseIndex. Case 0 reports a product tile click in a
 * recommendation carousel to HomeComponent, taking the product name from the carousel entry at the
 * clicked position. Every other case passes context on only when it is not one particular object.
 * Both branches return Unit, and all inputs are cast from Any, so mismatched types throw.
 */
package app.compose3

import app.components.ModularBlockData
import app.components.RecommendationPersonalizationCarousel
import app.home.state.HomeComponent
import shop.LinkOptions

internal class ProductActionHandler(private val context: Any, private val data: Any, private val listener: Any, private val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val productId = p1 as String
                val linkOptions = p2 as LinkOptions
                val position = p3 as Int
                val contentType = context as ModularBlockData
                val contentUid = contentType.contentType.contentTypeUid
                val product = data as RecommendationPersonalizationCarousel
                // An out-of-range position throws, while an entry without a product passes a null
                // name.
                val recommendation = product.recommendations[position]
                val productName = recommendation.product?.name
                (listener as HomeComponent).onProductTileClick(productId, contentUid, productName, contentType.position, position, linkOptions)
                return Unit
            }

            else -> {
                val op = context
                // nothing to hand over for the sentinel value
                if (op !== Sn.i_2.l) {
                    val ch = (listener as Yn.g_2).a
                    Vn.a_2.a((data as Sn.g_2).b, op, ch)
                }
                return Unit
            }
        }
    }
}
