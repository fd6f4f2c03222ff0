package shop

/**
 * A page of the native shop's stack (ShopRootComponent's child): the config that opened it. The
 * pages' screens (the landing ShopComponent, ProductListComponent, the product page, the search
 * landing, the storytelling and navigation pages) are out of the build (see README); each joins
 * here as a child of its own when it comes in.
 */
class ShopStackChild(val config: Config)
