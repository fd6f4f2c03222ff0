/*
 * Handles a product tile click on the storytelling landing page. It sends a click event carrying
 * the product id parsed from p0 and reports the selection from the remaining arguments. It then
 * calls loadProduct and finally opens the product with the given link options.
 */
package app.loyalty.actions

import app.support.ParsingUtils
import app.rendavo.StorytellingLandingComponent
import shop.LinkOptions

class ProductTileClickHandler(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function6<String, String?, Int, Int, LinkOptions?, String?, Any?> {

    override fun invoke(p0: String, p1: String?, p2: Int, p3: Int, p4: LinkOptions?, p5: String?): Any? {
        val component = receiver as StorytellingLandingComponent
        component.trackEvent(
            "product_tile_click",
            buildMap {
                // Only the analytics event gets the parsed id; loadProduct and onProductClick
                // receive p0 unchanged.
                put("product_id", ParsingUtils.toProductId(p0))
                put("CTA_Button", "Product Tile Click")
            }
        )
        // The arguments are passed in the order p2, p1, p5, p3, not in declaration order.
        component.trackProductSelection(p2, p1, p5, p3)
        // The page's recommendation click report (its loadProduct).
        component.loadProduct(p0)
        component.onProductClick(p0, p4)
        return Unit
    }
}
