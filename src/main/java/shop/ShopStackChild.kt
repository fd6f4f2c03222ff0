package shop

import app.listing2.ProductDetailComponent
import app.model2.SearchLandingComponent
import app.rendavo.StorytellingLandingComponent

/**
 * A page of the native shop's stack (ShopRootComponent's child) and the config that opened it: the landing
 * (ShopComponent), a navigation page (ShopCategoryComponent), a product list (ProductListComponent), the search page (SearchLandingComponent), a product page
 * (ShopRootState), a product's reviews (ProductDetailComponent), the storytelling page (StorytellingLandingComponent), or a page whose screen is still out of the
 * build (see README), which joins here as a child of its own when it comes in.
 */
sealed class ShopStackChild {
    abstract val config: Config

    class ProductList internal constructor(override val config: PlpConfig, internal val component: ProductListComponent) :
        ShopStackChild()

    class Search internal constructor(override val config: SearchPageConfig, val component: SearchLandingComponent) :
        ShopStackChild()

    class ProductDetail internal constructor(override val config: PdpDestination, val component: ShopRootState) :
        ShopStackChild()

    class Category internal constructor(override val config: NavigationItem, val component: ShopCategoryComponent) :
        ShopStackChild()

    class Reviews internal constructor(override val config: ProductSubMenuPage, val component: ProductDetailComponent) :
        ShopStackChild()

    class Storytelling internal constructor(override val config: StoryTellingPage, val component: StorytellingLandingComponent) :
        ShopStackChild()

    class Landing internal constructor(override val config: ShopNativeCommerce, val component: ShopComponent) : ShopStackChild()

    class Page(override val config: Config) : ShopStackChild()
}
