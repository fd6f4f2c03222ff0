/*
 * Data for one app bar action: a drawable resource id, its tint, an accessibility label and a
 * click callback.
 */
package app.birthday

import androidx.compose.ui.graphics.Color

data class AppBarActionItem(
    val iconDrawable: Int,
    val iconColor: Color,
    val contentDescription: String,
    val onClick: () -> Unit
)
