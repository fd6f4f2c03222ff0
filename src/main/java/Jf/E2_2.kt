package Jf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/** Compose's `ImageVector.vectorResource` under the coded name the composables call: [d] the vector of a drawable id. */
object E2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(id: Int, composer: Composer, changed: Int): ImageVector {
        val vector: @Composable () -> ImageVector = { ImageVector.vectorResource(id) }
        return (vector as (Composer, Int) -> ImageVector)(composer, 0)
    }
}
