/*
 * Binds a receiver to a four-argument callback and, on invoke, routes the arguments to component
 * methods chosen by kind. Each branch casts the arguments to the types its target expects, calls
 * the target and returns Unit. The remaining constructor values go only to the superclass.
 */
package app.ui.compose3

import app.components.TitledEntry
import app.rendavo.StorytellingLandingComponent
import shop.ProductListComponent
import shop.ShopCategoryComponent
import shop.ShopComponent

class ForwardingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kinds 0 to 3 have their own branch, and any other value, negatives included, takes the last
     * branch. Casts to non-null types fail on null, so only the third and fourth arguments of
     * kinds 1 and 2 accept null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val rawId = p1 as String
                val itemType = p2 as String
                val sectionType = p3 as String
                val categoryId = p4 as String
                (receiver as ShopCategoryComponent).onRouteTabChanged(rawId, itemType, sectionType, categoryId)
                return Unit
            }
            1 -> {
                val entry = p1 as TitledEntry
                val itemType = p2 as String
                val subtitle = p3 as String?
                val rawId = p4 as String?
                val component = receiver as ProductListComponent
                // gotoStoreListing gets the second, third and fourth arguments and runs before
                // onEntrySelected.
                component.gotoStoreListing(itemType, subtitle, rawId)
                component.onEntrySelected(entry)
                return Unit
            }
            2 -> {
                val rawId = p1 as String
                val itemType = p2 as String
                val subtitle = p3 as String?
                val sectionType = p4 as String?
                val component = receiver as ProductListComponent
                // Here the first argument leads, and the second argument is kept for onLinkOpened.
                component.gotoStoreListing(rawId, subtitle, sectionType)
                component.onLinkOpened(rawId, itemType)
                return Unit
            }
            3 -> {
                val rawId = p1 as String
                val itemType = p2 as String
                val subtitle = p3 as String
                val sectionType = p4 as String
                val component = receiver as ShopComponent
                component.onItemClick(rawId, itemType, subtitle, sectionType)
                return Unit
            }
            else -> {
                val item = p1 as TitledEntry
                // Any Number is accepted and truncated, so a Double of 2.7 becomes 2.
                val rawId = (p2 as Number).toInt()
                val itemType = (p3 as Number).toInt()
                val subtitle = p4 as String
                val component = receiver as StorytellingLandingComponent
                // onClick takes the second argument's int, then the entry's own subtitle, then the
                // fourth argument, and last the third argument's int.
                component.onClick(rawId, item.subtitle(), subtitle, itemType)
                component.onEntrySelected(item)
                return Unit
            }
        }
    }
}
