/*
 * Adapts a generic two-argument callback onto the root component, choosing by the integer kind
 * fixed at construction which root method or callback receives the arguments. Both arguments are
 * cast to the types that target expects.
 */
package app.navigation2

import shop.LinkOptions

class RootCallbackAdapter(
    private val callbackKind: Int,
    private val root: AppRootComponent
) : (Any?, Any?) -> Unit {

    /**
     * An argument of the wrong type, or null where a non-null type is cast, throws
     * `ClassCastException` or `NullPointerException`; kinds other than 0–5, including negative
     * ones, fall through to the gift card callback.
     */
    override fun invoke(p1: Any?, p2: Any?) = when (callbackKind) {

        0 -> {
            val uid = p1 as String
            val categoryId = p2 as String
            root.openProductList(uid, categoryId)
        }

        1 -> {
            val productId = p1 as String
            // This is the only nullable cast, so a null link options value is passed through;
            // relation is always null.
            val linkOptions = p2 as LinkOptions?
            root.openProductDetail(productId, linkOptions, null)

        }

        2 -> {
            val index = p1 as Int
            val rewards = p2 as List<*>
            root.onRewardsSelected(index, rewards)

        }

        3 -> {
            val title = p1 as String
            val bullet = p2 as String
            root.onTitleBulletSelected(title, bullet)

        }

        4 -> {
            val index = p1 as Int
            val deal = p2 as List<*>
            root.onDealsChanged(index, deal)

        }

        5 -> {
            val index = p1 as Int
            val offers = p2 as List<*>
            root.onOffersChanged(index, offers)

        }

        else -> {
            val index = p1 as Int
            val giftCards = p2 as List<*>
            root.onGiftCardsChanged(index, giftCards)

        }
    }
}
