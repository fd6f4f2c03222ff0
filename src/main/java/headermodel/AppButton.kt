package headermodel

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.birthday.AppBarActionItem
import app.support.IconResources

/** A header's action slot: the item's icon in its tint, tapped to run its click; nothing for no item. */
@Composable
fun AppButton(action: AppBarActionItem?) {
    if (action != null) {
        IconButton(onClick = action.onClick) {
            Icon(IconResources.painter(action.iconDrawable), action.contentDescription, tint = action.iconColor)
        }
    }
}
