package app.root

import app.component2.ComponentContext
import app.shop.ShopRootComponent

/**
 * The child of the root's stack for [config]. The screens of the other configurations join here
 * as their parts come into the build.
 */
internal fun RootComponent.child(config: Any, componentContext: ComponentContext): Any = when (config) {
    TabBar.INSTANCE -> IRootComponent.Child.Shop(ShopRootComponent(componentContext))
    else -> error("No screen for $config in the build yet")
}

/** The child of the root's overlays for [config]. */
internal fun RootComponent.overlayChild(config: Any, componentContext: ComponentContext): Any =
    child(config, componentContext)
