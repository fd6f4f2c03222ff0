package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

/** Drawable that also keeps the view's bitmap when the view class is recognised.
 * Else, getBitmap returns null.
 */

public final class ViewBitmapDrawable extends ViewDrawable {

    private WeakReference<Bitmap> bitmapRef;

    /**
     * The bitmap is read only from views whose simple class name ComposeViewCheck accepts, and a
     * recycled bitmap is skipped.
     */
    public ViewBitmapDrawable(View view)
    {
        super(view);
        try {
            String componentName = view.getClass().getSimpleName();
            if (ComposeViewCheck.isBitmapView(componentName)) {
                Object composeBitmap = ReflectionUtil.readField(view, "mBitmap");
                if (composeBitmap instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) composeBitmap;
                    if (!bitmap.isRecycled()) {
                        // Held weakly so this drawable does not keep the bitmap alive; getBitmap
                        // can return null later once it is collected.
                        this.bitmapRef = new WeakReference<Bitmap>(bitmap);
                        // The generation id changes when the bitmap's pixels change, so stateHash
                        // tracks content changes.
                        this.stateHash = bitmap.getGenerationId();
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // An empty reference replaces null so getBitmap never has to check the field itself.
        if (bitmapRef == null) {
            bitmapRef = new WeakReference<>(null);
        }
    }

    public final Bitmap getBitmap()
    {
        return bitmapRef.get();
    }
}
