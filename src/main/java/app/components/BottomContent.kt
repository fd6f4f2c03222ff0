package app.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A sheet's close icon: the icon [iconResId] tinted [iconTintColor], running [click] when tapped. */
@Composable
fun BottomContent(contentDescription: String, iconTintColor: Color, click: () -> Unit, iconResId: Int) {
    IconButton(onClick = click) {
        Icon(painterResource(iconResId), contentDescription, tint = iconTintColor)
    }
}
