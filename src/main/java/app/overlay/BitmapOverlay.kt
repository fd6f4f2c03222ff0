/*
 * Shows the bitmap from its config as an overlay that cannot be dismissed. When constructed, it
 * converts the config's image and stores it in bitmapState. createView then draws whatever that
 * holder contains. The overlay handles no items.
 */
package app.overlay

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import bitmapstate.BitmapStateHolder
import composition.CompositionLocalConfiguration
import kotlinx.coroutines.CoroutineScope
import overlayconfig.BitmapOverlayConfig
import overlayconfig.OverlayConfig
import overlays.AppLifecycleProvider
import overlays.BaseOverlay
import java.util.ArrayList

/**
 * Overlay that shows the bitmap of its [config] in a Compose view.
 */
internal class BitmapOverlay(
  private val config: BitmapOverlayConfig,
  private val bitmapState: BitmapStateHolder,
  deferredWiring: CompositionLocalConfiguration,
  appLifecycleProvider: AppLifecycleProvider,
  mainScope: CoroutineScope,
) : BaseOverlay(config, deferredWiring, appLifecycleProvider, mainScope) {

  init {
    // config.image.value must hold a Bitmap, or construction fails with a ClassCastException.
    val imageBitmap: ImageBitmap = (config.image.value as Bitmap).asImageBitmap()
    bitmapState.state.value = imageBitmap
  }
  override fun isDismissable(): Boolean = false

  // Hosts the bitmap in a Compose view bound to the given activity.
  override fun createView(activityContext: Activity): ComposeView {
    val composeView = ComposeView(activityContext)
    composeView.setContent {
      // Nothing is drawn while the holder's value is null.
      bitmapState.state.value?.let {
        // The empty contentDescription gives accessibility services no label for the image.
        Image(
          bitmap = it,
          contentDescription = "",
        )
      }
    }
    return composeView
  }

  override fun getOverlayConfig(): OverlayConfig = config

  /**
   * Returns false for every list, so no item is handled here.
   */
  override fun handleItems(items: ArrayList<*>): Boolean = false
}
