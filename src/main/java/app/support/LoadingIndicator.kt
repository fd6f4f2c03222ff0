package app.support

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.DesignSystem

/**
 * The screens' loading spinner, in the brand's icon colour; callable as `LoadingIndicator()` and, from compiled
 * composables, as `render`/`show` (modifier, composer, change flags, `$default` bits: bit 1 keeps the plain modifier).
 */
object LoadingIndicator {
    @Composable
    operator fun invoke(modifier: Modifier = Modifier) {
        CircularProgressIndicator(modifier, color = DesignSystem.ammpColorValue(DesignSystem.colors.iconBrandDefault))
    }

    @JvmStatic
    fun render(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { invoke(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @JvmStatic
    fun show(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = render(modifier, composer, changed, defaults)
}
