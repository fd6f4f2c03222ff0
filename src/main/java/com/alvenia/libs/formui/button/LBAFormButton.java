/*
 * A button-like RelativeLayout that inflates a layout holding a label, a lock icon, an image
 * loader and a Lottie loader, then styles them from XML attributes. showLoading hides the label
 * and starts one of the two loaders, chosen by useLottieLoader. stopLoading stops that same loader
 * and then calls hideLoader to bring the label back. Callers should pair each showLoading with a
 * stopLoading so the matching loader is the one torn down.
 */
package com.alvenia.libs.formui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import formui.R;

/**
 * Form button with a text label, a locked icon and a loading indicator
 */

public class LBAFormButton extends RelativeLayout {

    /**
     * The layout is inflated with attachToRoot set to true, so inflate returns this view itself,
     * and lookups through this field search the inflated children.
     */
    RelativeLayout rootLayout;

    private AppCompatImageView loaderImage;
    private TextView textView;
    private AppCompatImageView lockedImage;
    private String buttonText;
    private LottieAnimationView loaderAnimation;
    /**
     * Chooses which loader showLoading and stopLoading drive. It stays true when the view is built
     * without attributes, because applyAttributes returns before reading it.
     */
    private boolean useLottieLoader = true;

    public LBAFormButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        rootLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.lba_form_button, this, true);
        loaderImage = (AppCompatImageView) rootLayout.findViewById(R.id.loader_image);
        textView = (TextView) rootLayout.findViewById(R.id.text_view);
        lockedImage = (AppCompatImageView) rootLayout.findViewById(R.id.locked_image);
        loaderAnimation = (LottieAnimationView) rootLayout.findViewById(R.id.loader_animation);
        // Attributes are applied only after every child lookup, because applying them writes into
        // those child views.
        applyAttributes(context, attrs);
    }

    private void startLoaderRotation() {
        // Spins one full turn around the image's own centre once per second, forever. The linear
        // interpolator keeps the speed constant so the turns join without easing.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        loaderImage.startAnimation(rotate);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // With no attributes, gravity, background, text and loader images all keep their layout
        // defaults.
        if (attrs == null) {
            return;
        }
        setGravity(Gravity.CENTER);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.LBAFormButton);
        // -1 stands for an omitted attribute, so the layout's own text appearance is kept.
        int textAppearance = typedArray.getResourceId(R.styleable.LBAFormButton_textAppearance, -1);
        if (textAppearance != -1) {
            TextViewCompat.setTextAppearance(textView, textAppearance);
        }
        buttonText = typedArray.getString(R.styleable.LBAFormButton_text);
        textView.setText(buttonText);

        // Text is upper-cased unless the attribute explicitly sets false.
        boolean allCaps = typedArray.getBoolean(R.styleable.LBAFormButton_allCaps, true);
        textView.setAllCaps(allCaps);

        ColorStateList textColor = typedArray.getColorStateList(R.styleable.LBAFormButton_textColor);
        if (textColor != null) textView.setTextColor(textColor);

        // A missing background attribute falls back to the library's default button colour.
        Drawable background = typedArray.getDrawable(R.styleable.LBAFormButton_background);
        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.form_button_background));
        }

        int loader = typedArray.getResourceId(R.styleable.LBAFormButton_loaderImage, -1);
        if (loader != -1) setLoaderImage(loader);

        int lockImage = typedArray.getResourceId(R.styleable.LBAFormButton_lockedImage, -1);
        if (lockImage != -1) setLockedImage(lockImage);

        // This flag only tints the Lottie loader. Whether Lottie or the image loader is used is
        // decided separately by loaderFromLottie below.
        boolean isLottie = typedArray.getBoolean(R.styleable.LBAFormButton_useLottie, false);
        if(isLottie){
            loaderAnimation.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    LottieValueCallback<Integer> lightColor = new LottieValueCallback<>();
                    lightColor.setValue(Color.BLACK);
                    // The "**" key path matches every layer, so every colour property in the
                    // animation becomes black once the composition has loaded.
                    loaderAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR, lightColor);
                }
            });
        }

        float textMargin = typedArray.getDimension(R.styleable.LBAFormButton_textMargin, 0);
        // Only a positive margin is applied. It replaces the label's layout params with
        // wrap-content params that have equal top and bottom margins, for example 12 px above and
        // 12 px below.
        if (textMargin > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) textMargin, 0, (int) textMargin);

            textView.setLayoutParams(params);
        }

        //Start loader from Lottie or from android image
        useLottieLoader = typedArray.getBoolean(R.styleable.LBAFormButton_loaderFromLottie, true);
        // Recycled only after the last attribute read, since the TypedArray can't be used once
        // recycled.
        typedArray.recycle();
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the label's space, so the button's size doesn't change
        // while the loader shows.
        textView.setVisibility(INVISIBLE);
        if (useLottieLoader) {
            loaderAnimation.setVisibility(VISIBLE);
            loaderAnimation.playAnimation();
        } else {
            loaderImage.setVisibility(VISIBLE);
            startLoaderRotation();
        }

        // The label is hidden, so the change is announced for screen-reader users.
        announceForAccessibility("Loading");
    }

    /**
     * Hides the loader
     */
    public void hideLoader() {
        textView.setVisibility(VISIBLE);
        // Stops a drawable that animates by itself, such as one set through setLoaderImage. This
        // is separate from the RotateAnimation, which stopLoading clears.
        Drawable imageDrawable = loaderImage.getDrawable();
        if (imageDrawable instanceof Animatable) {
            ((Animatable) imageDrawable).stop();
        }
        loaderImage.setVisibility(GONE);
    }

    /**
     * Hide the loader and stop the loader animation
     */
    public void stopLoading() {
        // hideLoader never touches the Lottie view, so this branch cancels and hides it before
        // delegating.
        if (useLottieLoader) {
            loaderAnimation.cancelAnimation();
            loaderAnimation.setVisibility(View.GONE);
        } else {
            loaderImage.clearAnimation();
        }
        hideLoader();
    }

    public TextView getTextView() {
        return textView;
    }

    public void setButtonTextStyle(int styleId) {
        TextViewCompat.setTextAppearance(textView, styleId);
    }

    public void setLoaderImage(int imageId) {
        loaderImage.setImageResource(imageId);
    }

    public void setLockedIcon(boolean show) {
        if (show) {
            lockedImage.setVisibility(VISIBLE);
        } else {
            // GONE removes the icon from layout, so its space collapses.
            lockedImage.setVisibility(GONE);
        }
    }

    public void setLockedImage(int image) {
        lockedImage.setImageResource(image);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        // Reads the displayed label, so it reflects setText calls rather than the text taken from
        // attributes.
        return textView.getText().toString();
    }
}
