package com.lanvotro.instrument.internal;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tracker for a window's decor view. Adjusts its bounds for inset
 * backgrounds and reports the window's dimming as a background color.
 */
public final class DialogDecorTracker extends ViewTracker {

    private int screenWidth, screenHeight;

    public DialogDecorTracker(View view) {
        super(view);
    }

    public static boolean isDecorView(View view) {
        boolean hasViewParent = view.getParent() instanceof View;
        boolean rv = false;
        // A decor view is a root, so a view parent rules it out before the class name is checked.
        if (!hasViewParent) {
            String className = view.getClass().getSimpleName();
            if (className.equals("DecorView") || className.equals("PopupDecorView")) {
                rv = true;
            }
        }
        return rv;
    }
    private float getDimAmount() {
        float rv = -1;
        View view = viewRef.get();
        if (view != null) {
            try {
                // Reads the hidden window field by name; any failure leaves the -1 sentinel, which
                // buildStyle ignores.
                Window win = (Window) ReflectionUtil.getFieldValue(view, "mWindow");
                if (win != null) {
                    WindowManager.LayoutParams lp = win.getAttributes();
                    rv = lp.dimAmount;
                }
            } catch (Exception e) {
                // silent
            }
        }

        return rv;
    }

    @Override
    public final void updateInsets() {
        super.updateInsets();
        View view = viewRef.get();
        if (view != null) {
            if (state instanceof ScrollViewState) {
                ((ScrollViewState)state).contentOffset = offsetTop;
            }
            // shrink the bounds by the insets of an inset background drawable
            Drawable d = view.getBackground();
            if (d instanceof InsetDrawable) {
                Rect r = StringUtils.getInsets(d);
                if (StringUtils.isValidRect(r)) {
                    // Insets shrink the size, e.g. height 800 with top 16 and bottom 16 gives 768.
                    final int h = viewHeight - (r.top + r.bottom);
                    final int w = viewWidth - (r.left + r.right);
                    // account for the inset
                    int off_top = offsetTop + r.top, off_left = offsetLeft + r.left;
                    // Both sizes must stay positive: if the insets meet or exceed either
                    // dimension, bounds and offsets keep their uninset values.
                    if (h > 0 && w > 0) { // update only if this is meaningful.
                        viewHeight = h;
                        viewWidth = w;
                        offsetTop = off_top;
                        offsetLeft = off_left;
                    }
                }
            }
        }
        // Screen size is refreshed on every inset update and reported as this view's width and
        // height.
        screenWidth = StringUtils.toInt(StringUtils.getScreenWidth());
        screenHeight = StringUtils.toInt(StringUtils.getScreenHeight());
    }

    /**
     * Builds the style JSON, including the dimming level as a background color.
     */
    @Override
    public final String buildStyle() {
        JsonBuilder jsonBuilder = new JsonBuilder();

        final float dimLevel = getDimAmount();
        // Only partial dimming becomes a color; 0, 1 and the -1 sentinel add no background.
        if (dimLevel > 0 && dimLevel < 1) {
            // Dim amount maps to black's alpha, e.g. 0.6 gives alpha 153.
            int alpha = (int)(255 * dimLevel);
            int color = Color.argb(alpha, 0, 0, 0);
            jsonBuilder.put(StyleKeys.BACKGROUND, (Object) StringUtils.formatColor(color));
        }

        boolean scrollable = (state instanceof ScrollViewState) && ((ScrollViewState) state).clipsOverflow;
        jsonBuilder.put(StyleKeys.WIDTH, screenWidth).put(StyleKeys.HEIGHT, screenHeight)
                .put("overflow", (Object) StyleKeys.OVERFLOW_VISIBLE)
                .put(StyleKeys.POINTER_EVENTS, "none", scrollable && isScrollable());
        return jsonBuilder.toString();
    }
}
