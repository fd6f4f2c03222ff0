/*
 * Holds one theme's named colors and typography styles. Each name can be put once only, and
 * getColor reports a missing color as a Left rather than throwing.
 */
package app.color

import app.store.ApiResult
import app.store.Left
import app.store.Right

class ThemeRegistry {
    val typographies: HashMap<String, TypographyStyle> = HashMap()
    /**
     * Colors can only be read through getColor, while typographies is public.
     */
    private val colors: HashMap<String, Color2> = HashMap()

    fun putColor(name: String, color: Color2) {
        if (colors[name] == null) {
            colors[name] = color
        } else {
            throw ThreadError()
        }
    }

    fun putTypography(name: String, style: TypographyStyle) {
        if (typographies[name] == null) {
            typographies[name] = style
        } else {
            throw ThreadError()
        }
    }

    fun getColor(name: String): ApiResult<Color2> =
        colors[name]?.let(::Right) ?: Left(ColorParseException())
}
