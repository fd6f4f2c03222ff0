/*
 * A text view that, while animationValue lies between rangeStart and rangeEnd in either order,
 * scales its drawing by animationValue divided by the larger endpoint. The canvas is scaled about
 * its top-left corner. setAnimationValue does not itself request a redraw.
 */
package com.alvenia.libs.formui.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Used to animate the Textview
 */
public class LBAAnimatedTextView extends AppCompatTextView {

    private float rangeStart;

    private float rangeEnd;

    /**
     * -1 means no scaling. The check needs a value greater than -1.
     */
    private float animationValue = -1;

    public LBAAnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationRange(float start, float end) {
        rangeStart = start;
        rangeEnd = end;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animationValue > -1
                && ((animationValue <= rangeEnd && animationValue >= rangeStart)
                || (animationValue >= rangeEnd && animationValue <= rangeStart))) {
            // Divides by the larger endpoint. For a range of 0 to 20, a value of 10 scales by 0.5,
            // and for a range of 20 to 0, a value of 5 scales by 0.25.
            float scale = rangeStart > rangeEnd ? animationValue / rangeStart : animationValue / rangeEnd;
            canvas.scale(scale, scale);
        }
        super.onDraw(canvas);
    }

    public void setAnimationValue(float value) {
        animationValue = value;
    }
}
