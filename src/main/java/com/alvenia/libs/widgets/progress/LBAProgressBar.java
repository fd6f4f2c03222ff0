package com.alvenia.libs.widgets.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import res.Colors;
import res.Styleables;

/**
 * Draws a background and a fill rectangle, with the fill edge kept in pixels in currentPosition
 * and percent as a fraction.
 */
public class LBAProgressBar extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    // 1 fills horizontally from the left, 0 fills vertically from the bottom.
    private int direction = 1;

    /**
     * Listener for when the progress bar completes. Implementers can attach to this listener
     * to get an an event when the bar completes.
     */
    public interface ProgressListener {
        void onProgress(float percent);

        void onComplete();
    }

    private Paint fillPaint;
    private Paint backgroundPaint;

    private int fillColor;
    private int backgroundColor;

    /**
     * This is the duration of time that it WOULD take to do a full progress bar from 0
     * to 100 in that amount of time. This ensures that the animation is still constant
     * even if it is changed over multiple steps.
     */
    private long fullLoadDuration;

    private float percent;
    private ProgressListener listener;
    private float currentPosition = 0f;

    private ValueAnimator animator;

    private int width;
    private int height;


    public LBAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyDefaults();
    }


    private void applyDefaults() {
        setBackgroundColor(backgroundColor);
        setFillColor(fillColor);
        setFullLoadDuration(fullLoadDuration);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {

        final TypedArray a = context.obtainStyledAttributes(attributeSet, Styleables.LBAProgressBar);

        fillColor = a.getColor(Styleables.LBAProgressBar_fillColor, ContextCompat.getColor(context, Colors.progress_fill));
        backgroundColor = a.getColor(Styleables.LBAProgressBar_backgroundColor,
                ContextCompat.getColor(context, android.R.color.transparent));
        fullLoadDuration = a.getInt(Styleables.LBAProgressBar_fullLoadDuration, 2000);
        direction = a.getInt(Styleables.LBAProgressBar_progressDirection, 1);
        a.recycle();
    }


    /**
     * setPercent
     *
     * Set current percent value of progress bar fill
     *
     * @param newPercent Fraction from 0 to 1 that fill should represent
     * @param animated Should the progress bar be animated when changed
     */
    public void setPercent(float newPercent, boolean animated) {
        // Takes a fraction from 0 to 1, both ends included.
        if (newPercent < 0f || newPercent > 1f) {
            throw new IllegalArgumentException(
                    "Percent must be greater than or equal to 0 or less than or equal to 100");
        }

        // Ignore sequential duplicate events.
        if (newPercent == percent) {
            return;
        }

        // Cancelling stops the old animation moving currentPosition, so the new one starts where
        // it stopped. Cancel also fires onAnimationEnd.
        if (animator != null) {
            animator.cancel();
        }

        // Decreases and non-animated changes jump straight there; only increases animate. Before
        // the first onSizeChanged, width and height are 0, so the position is 0.
        if (!animated || newPercent < percent) {
            if (direction == 1) {
                currentPosition = width * newPercent;
            } else {
                // Vertical position is the fill's height from the bottom: 0.25 on a 100 px height gives 25.
                currentPosition = height * newPercent;
            }
            postInvalidateOnAnimation();

            percent = newPercent;

        } else {

            long animationTime;

            if (direction == 1) {
                // Duration scales with distance: width 200, position 50, target 0.75 gives (150 -
                // 50) / 200 * 2000 = 1000 ms.
                animationTime = (long) ((((width * newPercent) - currentPosition) / width)
                        * fullLoadDuration);
                animator = ValueAnimator.ofFloat(currentPosition, width * newPercent);
            } else {
                // This is the total range of the values that we will be covering. Instead
                // of starting at zero we want to start at the current point.
                animationTime = (long) ((((height * newPercent) - currentPosition) / height)
                        * fullLoadDuration);
                animator = ValueAnimator.ofFloat(currentPosition, height * newPercent);
            }
            animator.setDuration(animationTime);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(this);
            animator.addListener(this);
            animator.start();

            // percent is updated at once, so repeating the same target mid-animation is ignored.
            percent = newPercent;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end of an animation notifies, never a jump. It reports the stored percent,
        // which after a cancel is already the new target.
        if (listener != null) {
            listener.onProgress(percent);
            if(direction == 1) {
                // Exact float compare; a target of 1 gives width * 1f, which equals width.
                if (currentPosition == width) {
                    listener.onComplete();
                }
            } else if (direction == 0) {
                if(currentPosition == height) {
                    listener.onComplete();
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        currentPosition = (float) animation.getAnimatedValue();
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw background.
        if (backgroundPaint != null) {
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        }

        if(direction == 1) {
            // Horizontal fill runs from the left edge to currentPosition; vertical fill rises
            // currentPosition from the bottom.
            canvas.drawRect(0, 0, currentPosition, canvas.getHeight(), fillPaint);
        } else {
            canvas.drawRect(0,canvas.getHeight() - currentPosition,canvas.getWidth(),canvas.getHeight(),fillPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes drive percent-to-pixel conversion; currentPosition is not rescaled on resize.
        height = h;
        width = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Paints are created once and reused; the constructor calls these setters before any paint
        // exists.
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.FILL);
        }
        backgroundPaint.setColor(color);
    }

    /**
     * Always animated.
     */
    public void setCurrentPercent(float newPercent) {
        setPercent(newPercent, true);
    }

    public void setFillColor(int color) {
        fillColor = color;
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
        }
        fillPaint.setColor(color);
    }

    public void setFullLoadDuration(long duration) {
        fullLoadDuration = duration;
    }

    public void setProgressBarListener(ProgressListener progressListener) {
        listener = progressListener;
    }

    public void setProgressDirection(final int direction) {
        // currentPosition is not converted when the direction changes.
        this.direction = direction;
    }
}
