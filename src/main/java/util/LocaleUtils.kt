package util

import android.content.Context
import java.util.Locale

object LocaleUtils {
    /** The locale of the app's current configuration. */
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
}
