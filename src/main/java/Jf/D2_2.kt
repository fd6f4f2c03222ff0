package Jf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Compose's `painterResource` under the coded name the composables call: [c] the painter of a drawable id. */
object D2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(id: Int, composer: Composer, changed: Int): Painter {
        val painter: @Composable () -> Painter = { painterResource(id) }
        return (painter as (Composer, Int) -> Painter)(composer, 0)
    }
}
