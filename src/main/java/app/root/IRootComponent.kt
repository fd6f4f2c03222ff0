package app.root

import app.shop.ShopRootComponent

/** What the root's stack holds. */
interface IRootComponent {
    sealed class Child {
        /** The shop root with the bottom navigation's tabs. */
        class Shop(val component: ShopRootComponent) : Child()
    }
}
