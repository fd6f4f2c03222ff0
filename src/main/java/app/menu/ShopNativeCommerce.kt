/*
 * The shop destination: "shop/dresses" becomes "/dresses", while a bare "shop" gives a null
 * content module path.
 */
package app.menu

import app.util.EventDeserializer

internal data class ShopNativeCommerce(
    val contentModulePath: String?
) : EventDeserializer()
