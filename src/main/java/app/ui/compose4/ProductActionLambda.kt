/*
 * Routes a two-argument product callback to the view model. Kind 0 takes a product id, opens that
 * recommended product and passes the id with null to addressMapper. Any other kind passes a menu
 * type and a product to cartStateMapper. Each branch returns Unit.
 */
package app.ui.compose4

import shop.DefaultProductComponent

import app.modal.ProductDetails

import model.SubMenuType

class ProductActionLambda(
    private val viewModel: DefaultProductComponent,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val productId = p1 as String
                (p2 as Int).hashCode()
                viewModel.openRecommendedProduct(productId)
                viewModel.addressMapper.invoke(productId, null)
                return Unit
            }
            else -> {
                val menuType = p1 as SubMenuType
                val product = p2 as ProductDetails
                viewModel.cartStateMapper.invoke(menuType, product)
                return Unit
            }
        }
    }
}
