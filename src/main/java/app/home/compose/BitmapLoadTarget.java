/*
 * Adapts image-load callbacks into one state setter. A ready resource is cast to an Android
 * Bitmap, wrapped as a Compose image bitmap and passed on. A cleared or failed load passes null,
 * so the consumer is left with no image.
 */
package app.home.compose;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.AndroidImageBitmap;

import app.ui6.StateSetter;
import image.target.ImageTarget;
import transition.Transition;

public final class BitmapLoadTarget extends ImageTarget {
    public final StateSetter onImageLoaded;

    public BitmapLoadTarget(StateSetter onImageLoaded) {
        this.onImageLoaded = onImageLoaded;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast throws ClassCastException if the loader delivers anything other than a Bitmap.
        Bitmap bitmap = (Bitmap)resource;
        AndroidImageBitmap imageBitmap = new AndroidImageBitmap(bitmap);
        this.onImageLoaded.invoke(imageBitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.onImageLoaded.invoke((Object)null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.onImageLoaded.invoke((Object)null);
    }
}
