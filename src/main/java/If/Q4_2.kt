package If

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's icon accessor under the coded name the Java composables call: [b] the filled info icon. */
object Q4_2 {
    @JvmStatic
    fun b(): ImageVector = Icons.Filled.Info
}
