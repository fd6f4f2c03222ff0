/*
 * Runs one navigation action on the root component, picked by the kind set at construction. Each
 * branch casts both arguments and enqueues one navigation with a callback on
 * service.pendingActions. Kinds 0, 2, 3 and 4 and any unlisted kind open a product detail from a
 * product id and optional origin. Kind 1 opens a product submenu, and kind 5 opens a product list.
 */
package shop

import app.components.ShopProduct
import app.modal.MenuTitle as MenuType

class ShopActionHandler(

    private val service: ShopRootComponent,
    private val kind: Int

) : (Any?, Any?) -> Unit {
    // Each kind is a separate two-argument navigation action on the root component.
    override fun invoke(first: Any?, second: Any?) {
        // The kind never changes, so an instance always takes the same branch. An argument of the
        // wrong type throws ClassCastException at its cast.
        when (kind) {
            0 -> {
                val productId = first as String
                // The origin cast is nullable, so null is accepted here, and the detail
                // destination's third argument is always null.
                val origin = second as ProductOrigin?
                service.pendingActions.enqueue(
                    PdpNavigation(PdpDestination(productId, origin, null), 0),
                    StackCallback(3)
                )
            }
            1 -> {
                val menuType = first as MenuType
                val details = second as ShopProduct
                service.pendingActions.enqueue(
                    SubMenuNavigation(ProductSubMenuPage(menuType, details), 0),
                    StackCallback(15)
                )
            }
            2 -> {
                val productId = first as String
                val origin = second as ProductOrigin?
                service.pendingActions.enqueue(
                    PdpNavigation(PdpDestination(productId, origin, null), 2),
                    StackCallback(17)
                )
            }
            3 -> {
                val productId = first as String
                val origin = second as ProductOrigin?
                service.pendingActions.enqueue(
                    PdpNavigation(PdpDestination(productId, origin, null), 3),
                    StackCallback(20)
                )
            }
            4 -> {
                val productId = first as String
                val origin = second as ProductOrigin?
                service.pendingActions.enqueue(
                    PdpNavigation(PdpDestination(productId, origin, null), 5),
                    RootStackCallback(7)
                )
            }
            5 -> {
                val uid = first as String
                val categoryId = second as String
                // Both arguments must be non-null strings, and the list destination always gets
                // false as its third argument.
                service.pendingActions.enqueue(
                    PlpNavigation(PlpDestination(uid, categoryId, false), 0),
                    StackCallback(8)
                )
            }
            else -> {
                // Any kind outside 0 to 5, for example 6 or -1, lands here and enqueues the detail
                // with navigation number 1.
                val productId = first as String
                val origin = second as ProductOrigin?
                service.pendingActions.enqueue(
                    PdpNavigation(PdpDestination(productId, origin, null), 1),
                    StackCallback(9)
                )
            }
        }
    }
}
