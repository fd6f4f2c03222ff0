package app.modal

import kotlinx.serialization.Serializable

/**
 * The product page's sub-menu that a tile opens (the shop stack's ProductSubMenuPage keeps it).
 * Only the reviews tile is named by the code; it loads the first page of reviews.
 */
@Serializable
enum class MenuTitle {
    REVIEWS,
}

/** The name ProductSubMenuPage and the bag's lambdas give the sub-menu. */
typealias SubMenuType = MenuTitle

/** The sub-menu that the shop stack's callbacks (ShopCallbacks kind 4) open. */
typealias ModalResult = MenuTitle
