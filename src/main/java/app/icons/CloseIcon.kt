package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close (x) icon of the screens' dismissable messages: Material's filled close icon. */
val CloseIcon: ImageVector get() = Icons.Filled.Close
