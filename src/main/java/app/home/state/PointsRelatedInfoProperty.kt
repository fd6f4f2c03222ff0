/*
 * Property reference that reads the pointsRelatedInfo string from a StringCatalog.
 */
package app.home.state

import app.strings.StringCatalog
import kotlin.reflect.KProperty1

val pointsRelatedInfo: KProperty1<StringCatalog, String> = StringCatalog::pointsRelatedInfo
