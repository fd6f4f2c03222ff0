package app.work.setup

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The screens' icon chips: a drawable as a tappable icon. */
object IconImage {
    /** The drawable [resourceId] tinted [contentColor], calling [onClick] when tapped and [enabled] (the sheets' close chip). */
    @Composable
    fun StatusChip(onClick: () -> Unit, resourceId: Int, contentDescription: String?, contentColor: Color, enabled: Boolean = true, modifier: Modifier = Modifier) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Icon(painterResource(resourceId), contentDescription, tint = contentColor)
        }
    }

    /** The same chip in the form the search field calls it, `IconImage(onClick, resId, contentDescription, tint)`. */
    @Composable
    operator fun invoke(onClick: () -> Unit, resId: Int, contentDescription: String?, tint: Color) =
        StatusChip(onClick, resId, contentDescription, tint)
}
