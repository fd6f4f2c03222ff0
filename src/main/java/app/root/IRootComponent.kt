package app.root

import app.shop.ShopRootComponent
import shop.DelegatingStoreLocatorComponent
import shop.ShopRootState
import signin.SignInRootComponent2

/** What the root's stack holds. */
interface IRootComponent {
    sealed class Child {
        /** The shop root with the bottom navigation's tabs. */
        class Shop(val component: ShopRootComponent) : Child()

        /** The sign-in form. */
        class SignIn(val component: SignInRootComponent2) : Child()

        /** The store locator, to choose the shopper's store. */
        class StoreLocator(val component: DelegatingStoreLocatorComponent) : Child()

        /** The product page. */
        class ProductDetail(val component: ShopRootState) : Child()
    }
}
