package overlayconfig

/** What an overlay shows, as its overlay hands it back (`BaseOverlay.getOverlayConfig`). */
interface OverlayConfig

/** An overlay of one image: [image] holds the Android Bitmap once loaded. */
class BitmapOverlayConfig(val image: Lazy<Any>) : OverlayConfig
