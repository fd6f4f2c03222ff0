package app.color

import app.store.ApiResult
import app.store.Left
import app.store.Right

class ThemeHolder {
    /**
     * Both fields must be set before currentTheme is called, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themes: HashMap<String, ColorSchemeMap>
    lateinit var currentThemeName: String

    fun currentTheme(): ApiResult<ColorSchemeMap> =
        themes[currentThemeName]?.let(::Right) ?: Left(ColorFormatException())
}
