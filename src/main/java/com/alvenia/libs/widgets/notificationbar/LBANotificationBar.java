/*
 * Collapsible notification strip. The constructor inflates an icon, a message and a close button
 * into this RelativeLayout, reads the tint colours, icon, message and the bar's own layout_height
 * from XML, and then hides the bar. show and hide animate the bar's layout height between 0 and
 * that stored height over 300 ms. The shown and animating flags make any call that repeats the
 * current state, or arrives while an animation runs, do nothing. A tap on the close button goes
 * through onClick to hide.
 */
package com.alvenia.libs.widgets.notificationbar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Styleables;

public class LBANotificationBar extends RelativeLayout implements View.OnClickListener {

    // Marker used by the click instrumentation in onClick.
    static long swazzleMarker = 3632044590L;

    /**
     * Icon read from XML; when it is null the icon view keeps whatever the inflated layout gives
     * it.
     */
    private Drawable iconDrawable;
    private int iconColor;
    private ImageView iconView;
    /**
     * Target height for show and start height for hide, taken from this view's own layout_height
     * attribute. It stays 0 when no attributes were given, so both animations then run from 0 to
     * 0.
     */
    private int barHeight = 0;
    private String message;
    private ImageView closeView;
    private int closeColor;
    private TextView messageView;

    private View rootView;
    /**
     * shown flips as soon as show or hide accepts a call, before any frame runs; together with
     * animating it makes repeated calls no-ops.
     */
    private boolean shown = false;
    /**
     * Set by each animator's start callback and cleared in its end callback, so show and hide
     * ignore calls while the height is moving.
     */
    private boolean animating = false;

    /**
     * initViews must run before applyAttributes, because applyAttributes writes into the views
     * that initViews looks up.
     */
    public LBANotificationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void initViews(Context ctx) {
        // Inflating with attachToRoot returns this layout itself, so rootView is this bar, and
        // setting rootView's height resizes the whole bar.
        rootView = LayoutInflater.from(ctx).inflate(Layouts.notification_bar, this, true);
        iconView = (ImageView) rootView.findViewById(Ids.notification_icon);
        closeView = (ImageView) rootView.findViewById(Ids.notification_close);
        messageView = (TextView) rootView.findViewById(Ids.notification_message);

    }

    /**
     * mutate gives the drawable its own state, so the tint does not change other drawables loaded
     * from the same resource. SRC_IN keeps the drawable's shape and replaces its colours with the
     * tint.
     */
    private Drawable tintDrawable(Drawable drawable, int color) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    private void applyAttributes(Context ctx, AttributeSet attributeSet) {
        if(attributeSet != null) {
            TypedArray a = ctx.obtainStyledAttributes(attributeSet, Styleables.LBANotificationBar);
            iconDrawable = a.getDrawable(Styleables.LBANotificationBar_icon);
            // Both the icon and the close button fall back to a white tint when their colour
            // attribute is absent.
            iconColor = a.getColor(Styleables.LBANotificationBar_iconColor, ContextCompat.getColor(ctx, android.R.color.white));
            message = a.getString(Styleables.LBANotificationBar_message);
            closeColor = a.getColor(Styleables.LBANotificationBar_closeColor, ContextCompat.getColor(ctx, android.R.color.white));
            a.recycle();

            // layout_height is not part of the custom styleable, so it is read through a separate
            // one-entry array, and index 0 refers to that single attribute.
            TypedArray aHeight = ctx.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_height});
            barHeight = aHeight.getLayoutDimension(0, 0);
            aHeight.recycle();

        }
        if(iconDrawable != null) {
            iconView.setVisibility(VISIBLE);
            Drawable drawable = tintDrawable(iconDrawable,iconColor);
            iconView.setImageDrawable(drawable);
        }

        // An absent or empty message leaves the text that the layout defines.
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        Drawable closeDrawable = ContextCompat.getDrawable(ctx, Drawables.ic_close);

        closeView.setImageDrawable(tintDrawable(closeDrawable, closeColor));
        closeView.setOnClickListener(this);
        // Gives the bar barHeight as its height in either case, creating full-width params if none
        // exist yet.
        if(rootView.getLayoutParams() == null) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, barHeight);
            rootView.setLayoutParams(p);
        } else {
            rootView.getLayoutParams().height = barHeight;
            rootView.requestLayout();
        }
        // The bar starts hidden; show makes it visible again when its animation starts.
        setVisibility(GONE);
    }

    private void onCloseClick(View view) {
        hide();
    }

    /**
     * Runs only when the bar is shown and idle. With a barHeight of 120 the height steps from 120
     * down to 0 over 300 ms, and the view becomes GONE once the animation ends.
     */
    public void hide() {
        if(shown && !animating) {
            shown = false;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(barHeight, 0);

            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animationValue = (int) valueAnimator.getAnimatedValue();

                    // Each frame writes the height into this view's own layout params, and
                    // requestLayout makes the parent measure the new size.
                    getLayoutParams().height = animationValue;
                    requestLayout();
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Setting GONE only at the end keeps the bar visible while it shrinks.
                    setVisibility(GONE);
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            valueAnimator.start();
        }
    }

    public ImageView getCloseView() {
        return closeView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Does nothing if the bar is already shown or animating. A null or empty message keeps the
     * current text. The height then grows from 0 to barHeight.
     */
    public void show(String message) {

        if(!shown && !animating) {

            if(!TextUtils.isEmpty(message)) {
                messageView.setText(message);
            }
            shown = true;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, barHeight);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animationValue = (int) valueAnimator.getAnimatedValue();
                    getLayoutParams().height = animationValue;
                    requestLayout();
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Visibility has to be restored here because the constructor and hide leave
                    // the view GONE.
                    setVisibility(VISIBLE);
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            valueAnimator.start();
        }
    }

    public long getSwazzleMarker() {
        return swazzleMarker;
    }

    @Override
    public void onClick(View view) {
        // The instrumentation hook runs only while getSwazzleMarker still returns the static
        // marker; any other return value skips the hook. Both paths end in onCloseClick, so every
        // click routed here hides the bar.
        if (getSwazzleMarker() != swazzleMarker) {
            onCloseClick(view);
            return;
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        onCloseClick(view);
    }
}
