package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

final class ShapeDrawableStyle
    extends ColorStyle
{

    /**
     * The cast assumes the caller passes only a ShapeDrawable; any other drawable throws here.
     */
    public ShapeDrawableStyle(Drawable drawable)
    {
        Paint paint = ((ShapeDrawable) drawable).getPaint();
        if (paint != null) {
            fillColor = paint.getColor();
        }
    }
}
