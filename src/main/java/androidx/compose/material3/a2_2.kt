package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Material 3's scaffold under the coded name the compiled screens call: [a] takes its arguments in the library's
 * order (the slots as composable lambdas, the button's position as its number, colours as [Color] or packed long),
 * then the composer, its changed flags and the `$default` mask, each set bit keeping the library's default.
 */
object a2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Any?, contentColor: Any?, contentWindowInsets: WindowInsets?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        fun slot(bit: Int, lambda: Any?): @Composable () -> Unit =
            if (isDefault(default, bit) || lambda == null) ({}) else lambda as @Composable () -> Unit
        val scaffold: @Composable () -> Unit = {
            val container = if (isDefault(default, 6)) MaterialTheme.colorScheme.background else colorOf(containerColor)
            Scaffold(
                modifier = if (isDefault(default, 0)) Modifier else modifier ?: Modifier,
                topBar = slot(1, topBar),
                bottomBar = slot(2, bottomBar),
                snackbarHost = slot(3, snackbarHost),
                floatingActionButton = slot(4, floatingActionButton),
                floatingActionButtonPosition = when {
                    isDefault(default, 5) -> FabPosition.End
                    floatingActionButtonPosition == 0 -> FabPosition.Start
                    floatingActionButtonPosition == 1 -> FabPosition.Center
                    floatingActionButtonPosition == 3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                containerColor = container,
                contentColor = if (isDefault(default, 7)) contentColorFor(container) else colorOf(contentColor),
                contentWindowInsets = if (isDefault(default, 8) || contentWindowInsets == null) {
                    ScaffoldDefaults.contentWindowInsets
                } else {
                    contentWindowInsets
                },
                content = content as @Composable (PaddingValues) -> Unit,
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 0)
    }
}
