package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

// Drawable that draws a view by calling the view's own draw method.

public class ViewDrawable extends Drawable {

    private final WeakReference<View> viewRef;
    protected int stateHash;

    /**
     * Bounds start at 0,0 and take the view's current size, so a view not yet laid out gives empty
     * bounds.
     */
    public void setViewBounds(View view) {
        setBounds(0, 0, view.getWidth(), view.getHeight());
    }

    /**
     * Only BoundedViewDrawable counts as custom; other ViewDrawable subclasses do not.
     */
    public static boolean isCustomDrawable(Drawable drawable) {
        return drawable instanceof BoundedViewDrawable;
    }

    public ViewDrawable(View view) {
        viewRef = new WeakReference<>(view);
        setViewBounds(view);
    }

    public final View getView()
    {
        return viewRef.get();
    }

    public final int getStateHash() {
        return stateHash;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            View view = viewRef.get();
            // Views with zero width or height are skipped, and any error during drawing is
            // swallowed so capture carries on.
            if (view != null && view.getWidth()*view.getHeight() > 0) {
                view.draw(canvas);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public int getIntrinsicHeight()
    {
        return getBounds().height();
    }

    @Override
    public int getIntrinsicWidth()
    {
        return getBounds().width();
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
