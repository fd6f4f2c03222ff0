package app.ui.compose3

import shop.LinkOptions

/**
 * PRODUCT SELECTION LAMBDA
 *
 * Invoked as invoke(p1, p2, p3, p4):
 * - p1: productId
 * - p2: linkOptions
 * - p3: title
 * - p4: uid
 *
 * Forwards the selection together with the item position.
 */
internal class ProductSelectionLambda(
    private val onProductSelected: (Int, String, LinkOptions?, String, String) -> Unit,
    private val position: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Arguments arrive untyped; a null title, product id or uid fails the cast, while linkOptions
     * may be null.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val productId = p1 as String
        val linkOptions = p2 as LinkOptions?
        val title = p3 as String
        val uid = p4 as String

        // Position is passed first, ahead of the product id.
        onProductSelected(position, productId, linkOptions, title, uid)
        return Unit
    }
}
