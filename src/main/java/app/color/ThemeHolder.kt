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

    /** Whether both are set, so that [currentTheme] may be called. */
    val isSet: Boolean
        get() = this::themes.isInitialized && this::currentThemeName.isInitialized

    fun currentTheme(): ApiResult<ColorSchemeMap> =
        themes[currentThemeName]?.let(::Right) ?: Left(ColorFormatException())
}
