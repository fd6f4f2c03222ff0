/*
 * Builds single-colored confetti bitmaps from a drawable resource and supplies generators that
 * turn them into confetto objects for subclass animations. A drawable is drawn into a bitmap at a
 * target width with its aspect ratio kept and at reduced alpha. The shared static SRC_IN paint
 * then floods that bitmap with one color, and one bitmap is made for each color and size pair.
 * Each generator factory captures that list and picks a random bitmap for every confetto.
 * Subclasses hold a source, manager, container and resources and implement starting and animator
 * setup, while pausing is passed to the manager when one is set.
 */
package com.alvenia.libs.widgets.visualfx.particlefx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alvenia.libs.widgets.R;
import com.alvenia.libs.widgets.visualfx.particlefx.confetto.LBABitmapConfetto;
import com.alvenia.libs.widgets.visualfx.particlefx.confetto.LBAConfetto;
import com.alvenia.libs.widgets.visualfx.particlefx.confetto.LBAShimmeringConfetto;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class LBABaseConfettiEffect {
    /**
     * Created lazily on the first getDefaultConfettiAlphaInterpolator call and reused for all
     * later calls.
     */
    private static Interpolator alphaInterpolator;

    protected LBAConfettoGenerator confettoGenerator;
    /**
     * Shared by every createFromVector call, which sets its color right before drawing; its style
     * and blend mode are set once in the static block below.
     */
    private static final Paint fillPaint = new Paint();
    protected LBAConfettiSource confettiSource;
    /**
     * May be null, in which case isPause reports false and setPause does nothing.
     */
    protected LBAConfettiManager confettiManager;
    protected ViewGroup containerViewGroup;
    protected Resources res;

    static {
        fillPaint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the destination's alpha, so the fill color shows only where the drawable
        // left visible pixels.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    private static int[] getConfettiColors(Context context) {
        return new int[]{
                getColor(context, R.color.pink2)
        };
    }

    /**
     * 30, 45 and 15 dp, truncated to whole pixels; at a density of 2.0 these become 60, 90 and 30
     * px.
     */
    private static int[] getConfettiSizes(Context context) {
        return new int[]{
                dpToPx(30),
                dpToPx((int) (30 * 1.5)),
                dpToPx((int) (30 * 0.5))
        };
    }

    public static Bitmap createFromVector(Context context, int color, int size, int resource) {
        Bitmap bitmap = getBitmapFromDrawable(context, resource, size);
        Canvas canvas = new Canvas(bitmap);

        // The color is set on the shared paint before drawPaint so each bitmap gets its own tint.
        fillPaint.setColor(color);
        canvas.drawPaint(fillPaint);

        return bitmap;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates, e.g. 15 dp at density 1.5 gives 22 px.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static List<Bitmap> generateConfettiBitmaps(Context context, int resource) {
        // One color times three sizes yields three bitmaps here.
        return generateConfettiBitmaps(
                context,
                getConfettiColors(context),
                getConfettiSizes(context),
                resource
        );
    }

    public static LBAConfettoGenerator getBitmapConfettoGenerator(Context context, int resource) {
        final List<Bitmap> bitmaps = LBABaseConfettiEffect.generateConfettiBitmaps(context, resource);
        // random.nextInt requires count to be positive, so the bitmap list must be non-empty.
        final int count = bitmaps.size();
        return new LBAConfettoGenerator() {
            @Override
            public LBAConfetto generateConfetto(Random random) {
                return new LBABitmapConfetto(bitmaps.get(random.nextInt(count)));
            }
        };
    }

    @SuppressLint("RestrictedApi")
    public static Bitmap getBitmapFromDrawable(Context context, int drawableId, int newW) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);

        // Before API 21 the drawable is wrapped and mutated so the setAlpha call below changes
        // only this instance and not state it shares with other drawables from the same resource.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        int intrinsicWidth  = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Keeps the aspect ratio; for a 24x32 drawable and newW of 90, newH is 32*90/24 = 120.
        int newH = intrinsicHeight * newW / intrinsicWidth;


        Bitmap bitmap = Bitmap.createBitmap( newW, newH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // Drawn faint, but createFromVector later fills every non-transparent pixel with an opaque
        // color through SRC_IN, keeping each pixel's alpha.
        drawable.setAlpha(45);
        drawable.draw(canvas);

        return bitmap;
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, colorId);
        }
        else {
            return context.getResources().getColor(colorId);
        }
    }

    public static Interpolator getDefaultConfettiAlphaInterpolator() {
        if (alphaInterpolator == null) {
            alphaInterpolator = (new Interpolator() {
                @Override
                public float getInterpolation(float paramFloat) {
                    // Fade out linearly over the last 10% of the animation
                    if (paramFloat >= 0.9f) {
                        // E.g. at 0.95 this gives 1 - 0.05*10 = 0.5, and at 1.0 it reaches 0.
                        return (1.0f - (paramFloat - 0.9f) * 10.0f);
                    }

                    return 1.0f;
                }
            });
        }
        return alphaInterpolator;
    }

    public static LBAConfettoGenerator getShimmeringConfettoGenerator(Context context, int resource) {
        final List<Bitmap> bitmaps = LBABaseConfettiEffect.generateConfettiBitmaps(context, resource);
        final int count = bitmaps.size();
        return new LBAConfettoGenerator() {
            @Override
            public LBAConfetto generateConfetto(Random random) {
                // Each confetto gets a random bitmap, two fixed colors, the constant 6000L and the
                // generator's own Random.
                return new LBAShimmeringConfetto(
                        bitmaps.get(random.nextInt(count)),
                        LBABaseConfettiEffect.getColor(context, R.color.pink4),
                        LBABaseConfettiEffect.getColor(context, R.color.pink0),
                        6000L, random
                );
            }
        };
    }

    public boolean isPause() {
        return confettiManager != null ? confettiManager.isPause() : false;
    }

    public void setPause(boolean pause) {
        if (confettiManager != null) {
            confettiManager.setPause(pause);
        }
    }

    public abstract void startAnimation(Context context, ViewGroup containerViewGroup);

    public abstract void setAndConfigureAnimators(Context context, ViewGroup containerViewGroup, int repeatCount);

    public static List<Bitmap> generateConfettiBitmaps(Context context, int colors[], int sizes[], int resId) {
        List<Bitmap> bitmaps = new ArrayList<>();
        Bitmap b;
        int color;
        int size;
        // Bitmaps are added color by color, with every size for one color before the next; an
        // empty colors or sizes array yields an empty list.
        for (int colorIndex = 0; colorIndex < colors.length; colorIndex++) {
            color = colors[colorIndex];
            for (int sizeIndex = 0; sizeIndex < sizes.length; sizeIndex++) {
                size = sizes[sizeIndex];
                b = LBABaseConfettiEffect.createFromVector(context, color, size, resId);
                bitmaps.add(b);
            }
        }
        return bitmaps;
    }


}
