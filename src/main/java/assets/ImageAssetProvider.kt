package assets

import android.graphics.Bitmap

/** The app's image assets by name (the native test results screen shows its outcome's image from them). */
interface ImageAssetProvider {
    fun getBitmap(name: String): Bitmap?
}
