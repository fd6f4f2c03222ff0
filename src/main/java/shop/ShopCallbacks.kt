/*
 * Routes single-argument shop events to the root component by kind. Search keys, category ids and
 * product ids become queued search, listing or product-detail actions, and a modal result opens a
 * product submenu. Titled entries go to handleRouteEvent, and a plain string is passed to the
 * host's own host callback.
 */
package shop

import app.components.TitledEntry
import app.modal.ModalResult
import app.stackops.ProductDetailAction
import app.submenu.SubMenuOrigin

class ShopCallbacks(private val host: ShopRootComponent, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val key = p1 as String
                host.pendingActions.enqueue(SearchAction(SearchPageConfig(key), 0), ActionErrorHandler(
                    10
                ))
            }

            // Kind 1 and the fallback kind both queue category searches and differ only in the
            // action code, 2 versus 1, and the error handler code. Both use an empty uid.
            1 -> {
                host.pendingActions.enqueue(
                    PlpAction(
                        PlpConfig(
                            uid = "",
                            categoryId = p1 as String,
                            isFromSearch = true
                        ), 2
                    ), ActionErrorHandler(19)
                )
            }

            2 -> {
                host.handleRouteEvent(p1 as TitledEntry)
            }

            // Product and submenu actions use StackListValidator instead of ActionErrorHandler as
            // the second enqueue argument.
            3 -> {
                host.pendingActions.enqueue(
                    ProductDetailAction(
                        ProductDetailPageConfig(p1 as String),
                        21
                    ), StackListValidator(14)
                )
            }

            4 -> {
                host.pendingActions.enqueue(
                    ModalAction(
                        ProductSubMenuPage(p1 as ModalResult, SubMenuOrigin.EMPTY_PRODUCT),
                        1
                    ), StackListValidator(
                        9
                    )
                )
            }

            5 -> {
                host.host.invoke(p1 as String)
            }

            6 -> {
                host.handleRouteEvent(p1 as TitledEntry)
            }

            else -> {
                host.pendingActions.enqueue(
                    PlpAction(
                        PlpConfig(
                            uid = "",
                            categoryId = p1 as String,
                            isFromSearch = true
                        ), 1
                    ), ActionErrorHandler(11)
                )
            }
        }
    }
}
