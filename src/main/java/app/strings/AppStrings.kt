package app.strings

import androidx.compose.runtime.Composer
import java.util.Locale

/**
 * The app's text: the string catalog of the device's language from [LanguageTable] (English or
 * Spanish), English for a language the table doesn't list. The composer that compiled composables
 * pass is not needed to pick it.
 */
object AppStrings {
    @JvmStatic
    val current: StringCatalog
        get() = (LanguageTable.languages as Map<*, *>)[Locale.getDefault().language] as StringCatalog?
            ?: LocalizedStrings.ENGLISH

    @JvmStatic
    fun current(): StringCatalog = current

    @JvmStatic
    fun current(composer: Composer): StringCatalog = current

    @JvmStatic
    fun get(): StringCatalog = current

    @JvmStatic
    fun get(composer: Composer): StringCatalog = current

    @JvmStatic
    fun strings(): StringCatalog = current

    @JvmStatic
    fun strings(composer: Composer): StringCatalog = current

    @JvmStatic
    fun of(composer: Composer): StringCatalog = current

    @JvmStatic
    fun getInstance(composer: Composer): StringCatalog = current

    @JvmStatic
    fun catalog(): StringCatalog = current

    @JvmStatic
    val text: StringCatalog
        get() = current
}

/** The same catalog, under the top-level name that other screens read. */
fun appStrings(): StringCatalog = AppStrings.current

/** A text in the current language: the catalog's [StringCatalog.localize]. */
fun resolveText(text: String): String = AppStrings.current.localize(text)

val appStrings: StringCatalog
    get() = AppStrings.current

/** The catalog under the name that the bag's list reads it by (`LocalAppStrings.current()`). */
typealias LocalAppStrings = AppStrings
