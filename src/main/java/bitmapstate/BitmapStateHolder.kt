package bitmapstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap

/** The image an overlay draws; its view recomposes when [state] changes (null draws nothing). */
class BitmapStateHolder {
    val state: MutableState<ImageBitmap?> = mutableStateOf(null)
}
