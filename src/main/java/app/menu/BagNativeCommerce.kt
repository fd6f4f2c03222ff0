/*
 * The destination built for Bag menu items, which carries the additional path as its content
 * module path.
 */
package app.menu

import app.util.EventDeserializer

internal data class BagNativeCommerce(
    val contentModulePath: String?
) : EventDeserializer()
