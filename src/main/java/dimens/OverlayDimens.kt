package dimens

import androidx.compose.ui.unit.dp

/** The camera overlay's dot (`app.util.CameraOverlayScreen`): its inset from the start, its lift and its size. */
object OverlayDimens {
    val startPadding = 8.dp
    val verticalOffset = 4.dp
    val size = 8.dp
}
