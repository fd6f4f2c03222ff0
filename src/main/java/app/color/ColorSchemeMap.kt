/*
 * Stores named light and dark ThemeRegistry pairs and picks one by ThemeMode. Lookups return Right
 * on success and Left when the name is missing, instead of throwing.
 */
package app.color

import app.store.ApiResult
import app.store.Left
import app.store.Right

class ColorSchemeMap(val schemes: HashMap<String, Pair<ThemeRegistry, ThemeRegistry>>) {
    fun putScheme(name: String, light: ThemeRegistry, dark: ThemeRegistry) {
        // A name can be added once only; a second putScheme with the same name throws.
        if (schemes[name] == null) {
            schemes[name] = Pair(light, dark)
        } else {
            throw ThreadError()
        }
    }

    fun resolveScheme(name: String, colorScheme: ThemeMode): ApiResult<ThemeRegistry> =
        schemes[name]?.let { colors ->
            when (colorScheme) {
                ThemeMode.LIGHT -> Right(colors.first)
                ThemeMode.DARK -> Right(colors.second)
            }
        } ?: Left(ColorRangeException())
}
