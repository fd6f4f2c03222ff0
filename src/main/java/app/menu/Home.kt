/*
 * The home destination: a path such as "home" or "/home/x" yields a null content module path.
 */
package app.menu

import app.util.EventDeserializer

internal data class Home(
    val contentModulePath: String?
) : EventDeserializer()
