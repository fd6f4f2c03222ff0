/*
 * A form text field widget that inflates a layout holding a label, an input box, an error line and
 * several icons, and drives their look from XML attributes and from focus and text events. The
 * constructor reads styled attributes into fields, inflates the layout, then wires fonts, colors,
 * listeners, the optional password toggle and padding. After that, focus changes on the inner edit
 * text animate the label up or down and pick the background, while the text watcher clears errors,
 * toggles the clear icon and rebuilds the content description. setError and resetState switch
 * between the error and normal looks, and SavedState carries hint, error and focus across
 * recreation. Attributes must be read before inflation, because inflateLayout reads the
 * selection-menu flag and the layout description.
 */
package com.alvenia.libs.formui.edittext;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.alvenia.libs.formui.textview.LBAAnimatedTextView;

import res.Colors;
import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Styleable;

import animation.Animations;

import java.util.ArrayList;
import java.util.IllegalFormatFlagsException;

/**
 * Custom View that provides a UI for a Floating EditText with custom characteristics and error messages
 *
 */
@SuppressWarnings("unused")
public class LBAFormEditText extends RelativeLayout implements View.OnFocusChangeListener, View.OnTouchListener {
    final static String TAG = LBAFormEditText.class.getSimpleName();
    // View layout elements
    protected LBAAnimatedTextView textView;
    /**
     * Shown only on password fields with the showPassword attribute set, or by
     * setShowBioMetricsIcon(false); its click handler is attached in init only in the first case.
     */
    protected TextView showPasswordToggle;
    /**
     * Used only when separateErrorView is set; otherwise the error text replaces the label text.
     */
    protected TextView errorView;
    /**
     * Outer container: it forwards gained focus to the edit text, its padding is set by
     * applyPadding, and its content description is reset by setError and resetState.
     */
    protected RelativeLayout expandableView;
    /**
     * Receives one of the three background drawables chosen in updateBackground.
     */
    protected RelativeLayout backgroundContainer;
    protected HideOrShowMenuEditText editTextView;
    /**
     * Made visible by the text watcher while the field holds text, but only when clearEnabled and
     * fieldEnabled are set and separateErrorView is not; a click empties the text, which in turn
     * runs resetState.
     */
    protected ImageView clearIcon;
    protected ImageView bioMetricsIcon;
    /**
     * Tinted with defaultColor normally and with errorTextColor by setError; when
     * iconVisibleOnFocus is set it is hidden while the field has focus.
     */
    protected ImageView statusIcon;
    // TypeArray params
    protected int defaultColor, errorTextColor, editTextColor;
    /**
     * Raw input type bits from XML; init applies them to the edit text and later checks their
     * class against TYPE_CLASS_TEXT when the field is a password field.
     */
    protected int inputType;
    /**
     * Keeps this initial value only when no attribute set is given, since setupAttributes returns
     * early for null attrs.
     */
    protected int imeOptions = EditorInfo.IME_ACTION_NEXT;
    /**
     * Stays 0 without attributes, so no length filter is added; with attributes the XML default is
     * 256.
     */
    protected int maxLength;
    /**
     * A value of -1 means no font resource was given; init checks this before applying each font.
     */
    protected int helperTextFontRes, errorTextFontRes;
    /**
     * When unset, init falls back to the helper text font for the input text.
     */
    protected int inputTypefaceRes;
    protected int passwordToggleFontRes;
    /**
     * Selects bottom-only padding in applyPadding and takes precedence over animateLabel there.
     */
    protected boolean helperPadding;
    protected String hint;
    /**
     * Each character in this string is removed from the input by CharacterFilterWatcher; exclusion
     * is checked before the allowed set.
     */
    protected String excludedCharacters;
    /**
     * When non-null, only characters present in this string survive CharacterFilterWatcher.
     */
    protected String allowedCharacters;
    protected String editTextDescription;
    protected String layoutDescription;
    /**
     * Kept so that applyRestoredState can reapply the same error after recreation.
     */
    protected String errorMessage;
    /**
     * While true, updateBackground picks the error background ahead of the focused one.
     */
    protected boolean errorShowing, hideSelectionMenuEnabled;
    protected int passwordToggleColor;
    /**
     * Any of these not given in XML is replaced by a library default at the end of
     * setupAttributes, so none of them is null after attributes are read.
     */
    protected Drawable normalBackground, errorBackground, focusedBackground;
    /**
     * Parsed from XML and trimmed one by one; applied to the edit text only on API 26 and above.
     */
    protected String[] autofillHints;
    protected int importantForAutofill;
    protected Context context;
    // Field flags
    protected boolean compactLayout = false;
    /**
     * When false, setError does nothing and the content description uses the disabled wording.
     */
    protected boolean fieldEnabled = true;
    protected boolean clearEnabled = true;
    /**
     * With a floating label, raiseLabel only opens the keyboard and lowerLabel returns at once;
     * the text watcher instead hides the label whenever the field holds text.
     */
    protected boolean labelFloating = false;
    protected boolean iconVisibleOnFocus = false;
    /**
     * When false, applyPadding raises the label once at construction with no animation and it is
     * never lowered, because onFocusChange raises and lowers only while this is true.
     */
    protected boolean animateLabel = true;
    /**
     * Lets setInputTypeface style the input even when it is masked as a password.
     */
    protected boolean ignoreTransformation = false;
    /**
     * Forces the error message to a separate view under the input field instead of floating above it
     */
    protected boolean separateErrorView = false;
    /**
     * Shows an option to show the password characters on an masked field
     */
    protected boolean showPasswordFlag = false;
    /**
     * Uppercases values set through setEditTextValue
     */
    protected boolean uppercase = false;
    /**
     * Collection of InputFilters to apply to the field
     */
    protected ArrayList<InputFilter> inputFilters = new ArrayList<>();
    /**
     * Set by raiseLabel and cleared by lowerLabel; onFocusChange and onTextChanged read it so the
     * same animation does not run twice in a row.
     */
    protected boolean labelRaised = false;
    /**
     * Filled from the saved state; when true, applyRestoredState gives the edit text focus again.
     */
    protected boolean restoreFocus = false;
    /**
     * These listeners may stay null; each caller checks for null before invoking them.
     */
    protected FocusTransferListener focusTransferListener = null;
    protected TextChangeListener textChangedListener = null;
    protected BioMetricsListener bioMetricsListener = null;

    /**
     * The only constructor shown; it runs all setup through init with the given attributes.
     */
    public LBAFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip their own drawing by default, so this flag is cleared to let the layout
        // draw itself.
        setWillNotDraw(false);
        init(context, attrs);
    }

    /**
     * Compact mode: runs after applyPadding in init, so these fresh layout params replace any
     * rules set earlier on the edit text, including the BELOW rule added by a non-animated
     * raiseLabel.
     */
    private void adjustLayoutParams() {
        // leading constraint
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(Dimens.compact_input_height));
        // The vertical margins reuse the edit text's current top and bottom padding, so they
        // depend on padding set before this call.
        params.setMargins((int) getResources().getDimension(Dimens.compact_horizontal_margin), editTextView.getPaddingTop(),
                (int) getResources().getDimension(Dimens.compact_horizontal_margin), editTextView.getPaddingBottom());
        editTextView.setLayoutParams(params);

        // toggle padding
        showPasswordToggle.setPadding(0, 0, (int) getResources().getDimension(Dimens.compact_horizontal_margin), 0);

        // clear icon padding
        clearIcon.setPadding(0, (int) getResources().getDimension(Dimens.clear_icon_vertical_padding), (int) getResources().getDimension(Dimens.label_margin), (int) getResources().getDimension(Dimens.clear_icon_vertical_padding));
    }

    /**
     * Called each time the text watcher shows the clear icon; it replaces the icon's layout params
     * with vertically centered, right-aligned ones.
     */
    private void layoutClearIcon() {
        // trailing constraint
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearIcon.setLayoutParams(params);
    }

    /**
     * Pack an input filter into the collection and include it in the editText view
     *
     * @param inputFilter The input filter to pack
     */
    public void addInputFilter(InputFilter inputFilter) {
        // Duplicates are kept: adding the same filter twice applies it twice.
        inputFilters.add(inputFilter);
        // The whole array is rebuilt on every call, so filters placed on the edit text by other
        // means are replaced. Example: a maxLength of 10 plus one added filter gives a two-element
        // array with the length filter first.
        editTextView.setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }

    /**
     * Added after the internal watchers registered in init, so it runs after them on each change.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        editTextView.addTextChangedListener(textWatcher);
    }

    /**
     * Raises the label above the input. The soft keyboard is always requested first, even for
     * floating labels, which return before labelRaised is set. When animating, three animators run
     * together for the given duration: the label's draw value, the edit text's top padding and the
     * label's top margin, with both the padding and the margin starting at the edit text's text
     * size. Without animation, the edit text is anchored below the label and the label text is
     * shrunk at once.
     */
    protected void raiseLabel(int duration) {
        // open keyboard
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(editTextView, 0);

        if (labelFloating) {
            return;
        }

        Resources resources = context.getResources();
        if (this.animateLabel) {
            float bottomPadding = resources.getDimensionPixelSize(Dimens.label_raised_text_size);
            float topPadding = resources.getDimensionPixelSize(Dimens.label_animation_offset);

            ValueAnimator translate = ValueAnimator.ofFloat(bottomPadding, topPadding);
            translate.setInterpolator(Animations.INTERPOLATOR);

            // Gives the label the start and end of the values it will receive from the translate
            // animator below.
            textView.setAnimationRange(bottomPadding, topPadding);
            translate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    textView.setAnimationValue((float) animation.getAnimatedValue());
                    // Schedules a redraw of the label on the next animation frame so that each new
                    // value is drawn.
                    ViewCompat.postInvalidateOnAnimation(textView);
                }
            });

            // Padding animator
            ValueAnimator paddingAnimator = ValueAnimator.ofInt((int) editTextView.getTextSize(), resources.getDimensionPixelOffset(Dimens.input_raised_padding_top));
            paddingAnimator.setInterpolator(Animations.INTERPOLATOR);
            paddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int paddingTop = (Integer) animation.getAnimatedValue();
                    // The left padding is forced to 0 on every frame, while right and bottom keep
                    // their current values.
                    editTextView.setPadding(0, paddingTop, editTextView.getPaddingRight(), editTextView.getPaddingBottom());
                }
            });


            // Text margin animator
            int startingPadding = (int) editTextView.getTextSize();
            int topMargin = resources.getDimensionPixelOffset(Dimens.label_margin);
            // The same params object is changed on every frame and passed back through
            // setLayoutParams, which triggers a new layout.
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            ValueAnimator marginAnimator = ValueAnimator.ofInt(startingPadding, topMargin);
            marginAnimator.setInterpolator(Animations.INTERPOLATOR);
            marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int topMargin = (Integer) animation.getAnimatedValue();
                    params.setMargins(0, topMargin, 0, 0);
                    textView.setLayoutParams(params);
                }
            });

            // Animator set to animate raising the label
            AnimatorSet raiseSet = new AnimatorSet();
            // With a duration of 0, as used by applyPadding and onTextChanged, the animators jump
            // straight to their end values.
            raiseSet.setDuration(duration);
            raiseSet.playTogether(translate, paddingAnimator, marginAnimator);
            raiseSet.start();
        } else {
            int topMargin = resources.getDimensionPixelOffset(Dimens.label_margin);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editTextView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, topMargin);
			// Places the edit text under the label view by its layout id; its bottom margin is set
			// to the label margin.
			layoutParams.addRule(RelativeLayout.BELOW, Ids.label_view);
            editTextView.setLayoutParams(layoutParams);
			editTextView.setPadding(0, 0, 0, 0);
			// getDimensionPixelSize already returns pixels, so the size is applied in PX units to
			// avoid scaling it a second time.
			float textSize = resources.getDimensionPixelSize(Dimens.label_raised_text_size);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Set in both branches, so focus handling treats a statically raised label as raised.
        labelRaised = true;
    }

    /**
     * Clears any error and restores the normal colors, label text and background; the text watcher
     * calls it whenever the text becomes empty. The label position is not changed.
     */
    public void resetState() {
        errorShowing = false;
        errorMessage = null;
        // In separate mode the error lives in errorView; otherwise it replaced the label text,
        // which must go back to the hint.
        if (separateErrorView) {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
        } else {
            textView.setText(hint);
            textView.setTextColor(defaultColor);
        }
        editTextView.setTextColor(editTextColor);
        // setError tints the clear icon red only in inline mode, but it is reset here in both
        // modes.
        clearIcon.setColorFilter(editTextColor);
        statusIcon.setColorFilter(defaultColor);
        // With errorShowing now false, the background becomes either the focused or the normal
        // one.
        updateBackground();
        expandableView.setContentDescription(layoutDescription);
    }

    /**
     * Builds the widget in a fixed order: attributes, inflation, edit text setup, fonts,
     * listeners, colors, restored state, background, password handling, padding and then compact
     * layout. Each step reads views or fields set by the earlier ones.
     */
    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        // With null attrs this returns at once and every field keeps its declared initial value.
        setupAttributes(attrs);

        setSaveEnabled(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Touches on the container are passed to the edit text through onTouch, so tapping
        // anywhere in the widget acts on the input.
        setOnTouchListener(this);

        inflateLayout();

        if (labelFloating || iconVisibleOnFocus) {
            statusIcon.setVisibility(VISIBLE);
        }

        // -- Initiate editTextView fields
        if (maxLength > 0) {
            addInputFilter(new InputFilter.LengthFilter(maxLength));
        }

        // The input type is set before the password check below, because setting a password
        // variation also sets the PasswordTransformationMethod that the check compares against.
        editTextView.setInputType(inputType);
        editTextView.setImeOptions(imeOptions);
        editTextView.setOnTouchListener(this);
        editTextView.setContentDescription(editTextDescription);

        // The autofill APIs only exist from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editTextView.setAutofillHints(autofillHints);
            editTextView.setImportantForAutofill(importantForAutofill);
        }

        // -- Initiate textView fields
        textView.setText(hint);

        textView.setTextColor(defaultColor);
        if (errorTextFontRes != -1) {
            setErrorTextCustomFont(errorTextFontRes);
        }
        if (helperTextFontRes != -1) {
            setHelperTextCustomFont(helperTextFontRes);
        }
        if (inputTypefaceRes != -1) {
            // setInputTypeface skips masked password fields unless ignoreTransformation is set,
            // and it also sets the label's top margin when the label animates.
            setInputTypeface(inputTypefaceRes);
        } else if (helperTextFontRes != -1) {
            setInputTypeface(helperTextFontRes);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        // -- Initiate errorView fields
        errorView.setTextColor(errorTextColor);

        // -- Initiate the expandableView
        this.expandableView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editTextView.requestFocus();
                }
            }
        });

        // -- Setup listeners
        editTextView.setOnFocusChangeListener(this);
        // Offsets the inflated edit text's id by this view's id, so instances with different ids
        // get different child ids.
        editTextView.setId(editTextView.getId() + getId());
        // Registered before the character filter watcher and before any watcher added through
        // addTextWatcher.
        editTextView.addTextChangedListener(textWatcher);
        if (!TextUtils.isEmpty(allowedCharacters) || !TextUtils.isEmpty(excludedCharacters)) {
            // Added only when at least one of the two character sets is non-empty.
            editTextView.addTextChangedListener(new CharacterFilterWatcher());
        }
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextView.requestFocus();
                // Emptying the text runs the internal watcher, which calls resetState and hides
                // the clear icon.
                editTextView.setText("");
            }
        });

        // set colors
        editTextView.setTextColor(editTextColor);
        clearIcon.setColorFilter(editTextColor);
        statusIcon.setColorFilter(defaultColor);

        // Apply restored text and state
        applyRestoredState();

        updateBackground();

        // Detects a password field by comparing the edit text's transformation method with the
        // shared PasswordTransformationMethod instance.
        if ((editTextView.getTransformationMethod() != null) && editTextView.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
            if (showPasswordFlag) {
                showPasswordToggle.setVisibility(View.VISIBLE);
                if (passwordToggleFontRes != -1) {
                    TextViewCompat.setTextAppearance(showPasswordToggle, passwordToggleFontRes);
                }
                showPasswordToggle.setTextColor(passwordToggleColor);
                showPasswordToggle.setOnClickListener(new View.OnClickListener() {
                    // Starts false to match a masked field; it belongs to this listener only and
                    // is not saved across recreation.
                    private boolean passwordVisible = false;

                    @Override
                    public void onClick(View v) {
                        passwordVisible = !passwordVisible;
                        // ACCESSIBILITY: this swaps the text of show/hide for VO
                        showPasswordToggle.setText(passwordVisible ? Strings.hide_password : Strings.show_password);
                        // ACCESSIBILITY: update the content description to match the new state
                        showPasswordToggle.setContentDescription(context.getString(passwordVisible ? Strings.hide_password_description : Strings.show_password_description));
                        // Switches between the visible-password and masked variations of plain
                        // text, so any other input type flags are dropped on the first click.
                        editTextView.setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // Moves the cursor to the end of the text after the input type swap.
                        editTextView.setSelection(editTextView.getText().length());
                        // ACCESSIBILITY: move focus to the toggle
                        showPasswordToggle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        showPasswordToggle.requestFocus();
                        showPasswordToggle.announceForAccessibility(context.getString(passwordVisible ? Strings.password_shown_announcement : Strings.password_hidden_announcement));
                    }
                });
            }
            // Forces a plain text password type on text fields even if the XML inputType carried
            // other flags, so the toggle's two types below match what the field starts with.
            if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
                editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (showPasswordFlag)
            throw new IllegalFormatFlagsException("Cannot set edit text field with show password flag to true unless it is password field");

        // When neither helperPadding nor animateLabel is set, this raises the label at once
        // through raiseLabel(0).
        applyPadding(helperPadding, this.animateLabel);

        setupErrorPadding(separateErrorView);

        // hint may be null here, in which case an empty string is used instead.
        setContentDescription((hint == null ? "" : hint) + context.getString(fieldEnabled ? Strings.field_enabled_description : Strings.field_disabled_description));

        if (compactLayout) {
            adjustLayoutParams();
        }
    }

    /**
     * The text watcher shows the icon again on the next text change while its conditions hold.
     */
    public void hideClearIcon() {
        clearIcon.setVisibility(View.GONE);
    }

    /**
     * Returns a safe value, preventing null values
     *
     * @return the current field value or an empty string
     */
    public String getEditTextValue() {
        // Returns an empty string when the field is empty, and the text as a String otherwise.
        String result = "";
        if (editTextView.getText().length() > 0) {
            result = editTextView.getText().toString();
        }
        return result;
    }

    public EditText getEditTextView() {
        return editTextView;
    }

    public TextView getErrorView() {
        return errorView;
    }

    /**
     * Get the expandable view to modify it's layout
     */
    public RelativeLayout getExpandableView() {
        return expandableView;
    }

    /**
     * Subclasses may return another layout, but it must contain the same ids with the same view
     * types, because inflateLayout casts each one.
     */
    protected int getLayoutId() {
        return Layouts.form_edit_text;
    }

    public TextView getTextView() {
        return textView;
    }

    protected void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this widget itself, so the lookups below search
        // its children.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(getLayoutId(), this, true);

        //Text View
        expandableView = (RelativeLayout) layout.findViewById(Ids.expandable_view);
        backgroundContainer = (RelativeLayout) layout.findViewById(Ids.background_container);
        expandableView.setWillNotDraw(false);
        // Uses the XML value; a description set later through setContentDescriptionForLayout is
        // applied only by setError or resetState.
        expandableView.setContentDescription(layoutDescription);
        errorView = (TextView) layout.findViewById(Ids.error_view);
        textView = (LBAAnimatedTextView) layout.findViewById(Ids.label_view);
        // Edit Text
        editTextView = (HideOrShowMenuEditText) layout.findViewById(Ids.edit_text);
        // Reads a flag from setupAttributes, so the attributes must be read before this method
        // runs.
        if (hideSelectionMenuEnabled) {
            editTextView.hideSelectionMenu();
        }
        showPasswordToggle = (TextView) layout.findViewById(Ids.show_password_toggle);
        bioMetricsIcon = (ImageView) layout.findViewById(Ids.biometrics_icon);
        clearIcon = (ImageView) layout.findViewById(Ids.clear_icon);
        clearIcon.setContentDescription(getContext().getString(Strings.clear_text_description));
        statusIcon = (ImageView) layout.findViewById(Ids.status_icon);
    }

    public boolean isErrorShowing() {
        return errorShowing;
    }

    /**
     * Reverses the animated raise over the given duration; floating labels return at once. It has
     * no non-animated branch and is only called from onFocusChange while animateLabel is true.
     */
    protected void lowerLabel(int duration) {
        if (labelFloating) {
            return;
        }

        // Padding animator
        ValueAnimator paddingAnimator = ValueAnimator.ofInt(context.getResources().getDimensionPixelOffset(Dimens.input_raised_padding_top), (int) editTextView.getTextSize());
        paddingAnimator.setInterpolator(Animations.INTERPOLATOR);
        paddingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int paddingTop = (Integer) animation.getAnimatedValue();
                editTextView.setPadding(0, paddingTop, editTextView.getPaddingRight(), editTextView.getPaddingBottom());
            }
        });

        // Translation animator
        float topPadding = context.getResources().getDimensionPixelSize(Dimens.label_raised_text_size);
        float bottomPadding = context.getResources().getDimensionPixelSize(Dimens.label_animation_offset);
        // The local names are swapped compared with raiseLabel, so the values run from the
        // animation offset to the raised text size, the reverse of raising.
        ValueAnimator translate = ValueAnimator.ofFloat(bottomPadding, topPadding);
        translate.setInterpolator(Animations.INTERPOLATOR);

        textView.setAnimationRange(bottomPadding, topPadding);
        translate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setAnimationValue((float) animation.getAnimatedValue());
                ViewCompat.postInvalidateOnAnimation(textView);
            }
        });

        // Text margin animator
        int topMargin = context.getResources().getDimensionPixelOffset(Dimens.label_margin);
        int startingPadding = (int) editTextView.getTextSize();
        final RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // The label margin runs back from label_margin to the text size the raise started from.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(topMargin, startingPadding);
        marginAnimator.setInterpolator(Animations.INTERPOLATOR);
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int topMargin = (Integer) animation.getAnimatedValue();
                marginParams.setMargins(0, topMargin, 0, 0);
                textView.setLayoutParams(marginParams);
            }
        });

        // Animator set
        AnimatorSet lowerSet = new AnimatorSet();
        lowerSet.setDuration(duration);
        lowerSet.playTogether(translate, paddingAnimator, marginAnimator);
        lowerSet.start();

        // Cleared as soon as the animation starts, not when it ends.
        labelRaised = false;

    }

    /**
     * Chooses container padding: helperPadding gives bottom padding only, otherwise animateLabel
     * gives side padding, and with neither flag the padding is zeroed and the label raised
     * statically. Example: helperPadding false and animateLabel false yields zero padding plus
     * raiseLabel(0).
     */
    protected void applyPadding(boolean helperPadding, boolean animateLabel) {
        if (helperPadding) {
            this.expandableView.setPadding(0, 0, 0, (int) getResources().getDimension(Dimens.field_padding));
        } else if (animateLabel) {
            this.expandableView.setPadding((int) getResources().getDimension(Dimens.field_padding), 0, (int) getResources().getDimension(Dimens.field_padding), 0);
        } else {
        	this.expandableView.setPadding(0, 0, 0, 0);
			// Setup labelFloating layout
			raiseLabel(0);
		}
    }

    public void showClearIcon() {
        clearIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the background by priority: error first, then focus of the inner edit text, then
     * normal. Before API 16 the older setBackgroundDrawable call is used.
     */
    protected void updateBackground() {
        if (errorShowing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.backgroundContainer.setBackground(errorBackground);
            } else {
                this.backgroundContainer.setBackgroundDrawable(errorBackground);
            }
        } else if (editTextView.hasFocus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.backgroundContainer.setBackground(focusedBackground);
            } else {
                this.backgroundContainer.setBackgroundDrawable(focusedBackground);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.backgroundContainer.setBackground(normalBackground);
            } else {
                this.backgroundContainer.setBackgroundDrawable(normalBackground);
            }
        }
    }

    /**
     * Registered on the inner edit text. The background is updated first so it reflects the new
     * focus. On gain it makes the input focusable, notifies the listener, hides the status icon
     * and raises an empty label. On loss it restores the icon, lowers an empty raised label and
     * notifies the listener.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        updateBackground();
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                editTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            this.editTextView.setFocusable(true);
            this.editTextView.setFocusableInTouchMode(true);
            // Calling requestFocus on a view that already has focus does not fire this callback
            // again.
            this.editTextView.requestFocus();


            if (focusTransferListener != null) {
                focusTransferListener.onFocusEventReceived(this, hasFocus);
            }
            // Hide status icon
            if (statusIcon.getVisibility() == View.VISIBLE && iconVisibleOnFocus) {
                statusIcon.setVisibility(View.GONE);
            }
            // Only an empty field raises its label here; when text appears without focus,
            // onTextChanged raises it instead.
            if (this.animateLabel && TextUtils.isEmpty(editTextView.getText().toString()) && !labelRaised) {
                raiseLabel(500);
            }

        } else {
            // Show status icon
            if (statusIcon.getVisibility() == View.GONE && iconVisibleOnFocus) {
                statusIcon.setVisibility(View.VISIBLE);
            }
            // Adjust label
            if (this.animateLabel && TextUtils.isEmpty(editTextView.getText().toString()) && labelRaised) {
                lowerLabel(500);
            }

            if (focusTransferListener != null) {
                focusTransferListener.onFocusLostEventReceived(this);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState built by onSaveInstanceState; any other Parcelable type
        // fails this cast.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Stores the values and applies them here, since init has already run. The saved
        // isExpanded and editText are never filled or read back here.
        this.hint = ss.hint;
        this.errorMessage = ss.errorMessage;
        this.errorShowing = ss.errorShowing;
        this.restoreFocus = ss.hasFocus;
        applyRestoredState();
    }

    /**
     * Reapplies hint, error and focus. An empty hint leaves the label text as it is, and an error
     * is shown only when both the flag and the message are present. setError still returns early
     * while the field is disabled.
     */
    private void applyRestoredState() {
        if (!TextUtils.isEmpty(hint)) {
            textView.setText(hint);
        }
        if (this.errorShowing && !TextUtils.isEmpty(errorMessage)) {
            setError(errorMessage);
        }
        if (restoreFocus) {
            editTextView.requestFocus();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.hint = this.hint;
        ss.errorMessage = this.errorMessage;
        ss.errorShowing = this.errorShowing;
        // Guards against saving before the layout has been inflated, in which case hasFocus stays
        // false.
        if (editTextView != null) {
            ss.hasFocus = this.editTextView.hasFocus();
        }
        return ss;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Registered on both the container and the edit text. When this returns true the framework
        // skips that view's own onTouchEvent, so each event is handled once by the edit text.
        return editTextView.onTouchEvent(event);
    }

    public void setBioMetricsFireListener(BioMetricsListener bioMetricsListener) {
        this.bioMetricsListener = bioMetricsListener;
    }

    public void setBioMetricsIcon(int drawableRes) {
        bioMetricsIcon.setImageResource(drawableRes);
    }

    /**
     * Only stores the flag; the text watcher reads it on the next change, and the current icon
     * visibility is left as is.
     */
    public void setClearEnabled(boolean clearEnabled) {
        this.clearEnabled = clearEnabled;
    }

    public void setContentDescriptionForEditText(String editTextDescription) {
        this.editTextDescription = editTextDescription;
    }

    /**
     * Applied to the container by the next setError or resetState call.
     */
    public void setContentDescriptionForLayout(String layoutDescription) {
        this.layoutDescription = layoutDescription;
    }

    public void setEditTextValue(String editTextValue) {
        if (this.uppercase) {
            // Uses the default locale; with uppercase on, a null value throws a
            // NullPointerException here.
            editTextValue = editTextValue.toUpperCase();
        }
        // setText runs all watchers, so character filtering, label raising and error clearing on
        // empty text all apply.
        this.editTextView.setText(editTextValue);
    }

    /**
     * Shows an error. It is ignored when the field is disabled and announced for accessibility
     * only on the first error. In inline mode the error text replaces the label text and both
     * label and clear icon turn to the error color. In separate mode a null error hides errorView,
     * but errorShowing still becomes true.
     */
    public void setError(String error) {
        if (!fieldEnabled)
            return;

        // ACCESSIBILITY: announce the error when it first appears
        if (!this.errorShowing) {
            this.announceForAccessibility(error);
        }
        this.errorShowing = true;
        this.errorMessage = error;

        if (separateErrorView) {
            if (error != null) {
                errorView.setText(error);
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
        } else {
            textView.setText(error);
            textView.setTextColor(this.errorTextColor);

            clearIcon.setColorFilter(this.errorTextColor);
        }

        statusIcon.setColorFilter(this.errorTextColor);
        updateBackground();

        //a11y focus links between the label, the field and the clear icon
        this.textView.setNextFocusDownId(Ids.edit_text);
        this.editTextView.setNextFocusDownId(Ids.clear_icon);
        if (!separateErrorView) {
            this.clearIcon.setNextFocusUpId(Ids.edit_text);
        }
        this.editTextView.setNextFocusUpId(Ids.label_view);

        //a11y to update content description when error
        expandableView.setContentDescription(this.layoutDescription);
    }

    public void setErrorTextCustomFont(int fontResId) {
        this.errorTextFontRes = fontResId;
        // Applies the style resource to errorView, which is used only in separate error mode.
        TextViewCompat.setTextAppearance(errorView, fontResId);
    }

    /**
     * Sets whether or not this field is accepts input
     *
     * @param fieldEnabled True if the field accepts input
     */
    public void setFieldEnabled(boolean fieldEnabled) {
        // Disabling also hides the clear icon; enabling does not show it again, since the text
        // watcher does that on the next change. The content description is left unchanged.
        this.fieldEnabled = fieldEnabled;
        if (fieldEnabled) {
            editTextView.setEnabled(true);
        } else {
            editTextView.setEnabled(false);
            clearIcon.setVisibility(GONE);
        }
    }

    public void setHelperTextCustomFont(int fontResId) {
        this.helperTextFontRes = fontResId;
        // Styles the label view, which also shows the error text in inline mode.
        TextViewCompat.setTextAppearance(this.textView, fontResId);
    }

    public void setHint(String hint) {
        // resetState restores the label from this stored value, and the content descriptions are
        // built from it.
        this.hint = hint;
        this.textView.setText(hint);
    }

    public void setInputTypeface(int fontResId) {
        // The style is applied unless the field is masked as a password, in which case
        // ignoreTransformation is needed to apply it.
        if (this.ignoreTransformation || !((editTextView.getTransformationMethod() != null) && editTextView.getTransformationMethod().equals(PasswordTransformationMethod.getInstance()))) {
            this.inputTypefaceRes = fontResId;
            TextViewCompat.setTextAppearance(this.editTextView, fontResId);
        }
        if (this.animateLabel) {
            // Read after the style is applied, since the appearance can change the text size; this
            // margin is where the raise animations start.
            int paddingTop = (int) editTextView.getTextSize();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(params.leftMargin, paddingTop, params.rightMargin, params.bottomMargin);
            textView.setLayoutParams(params);
        }
    }

    public void setOnEditTextFocusTransferListener(FocusTransferListener focusTransferListener) {
        this.focusTransferListener = focusTransferListener;
    }

    public void setOnTextChangedListener(TextChangeListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void setShowBioMetricsIcon(boolean showBioMetricsIcon) {
        if (showBioMetricsIcon) {
            showPasswordToggle.setVisibility(GONE);
            bioMetricsIcon.setVisibility(VISIBLE);
            // Brings the icon to the front of the child order so it draws over overlapping
            // siblings and gets touches first.
            bioMetricsIcon.bringToFront();
            bioMetricsIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (bioMetricsListener != null) {
                        // Does nothing when no listener is set.
                        bioMetricsListener.onBioMetricsFired();
                    }
                }
            });
        } else {
            // Turning the icon off clears the listener, hides the icon and shows the password
            // toggle again.
            showPasswordFlag = true;
            bioMetricsListener = null;
            bioMetricsIcon.setVisibility(GONE);
            showPasswordToggle.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads every styled attribute into fields and fills in default backgrounds. It returns at
     * once for null attrs, and the TypedArray is recycled at the end, so no reads may follow.
     */
    protected void setupAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        Context context = getContext();

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.LBAFormEditText);

        this.inputType = a.getInt(Styleable.LBAFormEditText_inputType, 524288); // text flag no suggestions

        this.imeOptions = a.getInt(Styleable.LBAFormEditText_imeOptions, EditorInfo.IME_ACTION_NEXT);
        this.maxLength = a.getInt(Styleable.LBAFormEditText_maxLength, 256);
        this.hint = a.getString(Styleable.LBAFormEditText_hint);
        this.excludedCharacters = a.getString(Styleable.LBAFormEditText_excludedCharacters);
        this.allowedCharacters = a.getString(Styleable.LBAFormEditText_allowedCharacters);
        this.hideSelectionMenuEnabled = a.getBoolean(Styleable.LBAFormEditText_hideSelectionMenu, false);

        // The autofill hints attribute may be a string array reference, a string reference or a
        // literal string. A string is split on commas and each part trimmed, so "username, email"
        // gives two hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int resId = Styleable.LBAFormEditText_autofillHints;
            TypedValue value = a.peekValue(resId);
            if (value != null) {
                CharSequence[] rawHints = null;
                String rawHintsString = null;
                if (a.getType(resId) == TypedValue.TYPE_REFERENCE) {
                    int rawHintsReference = a.getResourceId(resId, 0);
                    try {
                        rawHints = a.getTextArray(resId);
                    } catch (Resources.NotFoundException nfe) {
                        // getTextArray throws when the reference points to a plain string, so that
                        // string is then loaded and split below.
                        rawHintsString = getResources().getString(rawHintsReference);
                    }
                } else {
                    rawHintsString = a.getString(resId);
                }

                String[] newAutofillHints;
                if (rawHints != null) {
                    newAutofillHints = new String[rawHints.length];
                } else if (rawHintsString != null) {
                    rawHints = rawHintsString.split(",");
                    newAutofillHints = new String[rawHints.length];
                } else {
                    // Reached only when the attribute has a value that resolves to neither an
                    // array nor a string.
                    throw new IllegalArgumentException("Could not resolve autofillHints");
                }

                for (int i = 0, hintsLength = rawHints.length; i < hintsLength; i++) {
                    newAutofillHints[i] = rawHints[i].toString().trim();
                }
                this.autofillHints = newAutofillHints;
            }

            int mode = a.getInt(Styleable.LBAFormEditText_importantForAutofill, View.IMPORTANT_FOR_AUTOFILL_AUTO);
            this.importantForAutofill = mode;
        }

        this.editTextDescription = a.getString(Styleable.LBAFormEditText_editTextDescription);
        this.layoutDescription = a.getString(Styleable.LBAFormEditText_layoutDescription);

        this.errorTextColor = a.getColor(Styleable.LBAFormEditText_errorTextColor, ContextCompat.getColor(context, Colors.error_text));
        this.defaultColor = a.getColor(Styleable.LBAFormEditText_defaultColor, ContextCompat.getColor(context, Colors.default_text));
        this.editTextColor = a.getColor(Styleable.LBAFormEditText_editTextColor, ContextCompat.getColor(context, Colors.input_text));
        // Falls back to defaultColor, which is why defaultColor is read on the line above.
        this.passwordToggleColor = a.getColor(Styleable.LBAFormEditText_passwordToggleColor, this.defaultColor);

        this.normalBackground = a.getDrawable(Styleable.LBAFormEditText_normalBackground);
        this.errorBackground = a.getDrawable(Styleable.LBAFormEditText_errorBackground);
        this.focusedBackground = a.getDrawable(Styleable.LBAFormEditText_focusedBackground);

        // get attribute flags
        this.compactLayout = a.getBoolean(Styleable.LBAFormEditText_compactLayout, false);
        this.clearEnabled = a.getBoolean(Styleable.LBAFormEditText_clearEnabled, true);
        this.labelFloating = a.getBoolean(Styleable.LBAFormEditText_labelFloating, false);
        this.iconVisibleOnFocus = a.getBoolean(Styleable.LBAFormEditText_iconVisibleOnFocus, false);
        this.animateLabel = a.getBoolean(Styleable.LBAFormEditText_animateLabel, true);
        this.separateErrorView = a.getBoolean(Styleable.LBAFormEditText_separateErrorView, false);
        this.showPasswordFlag = a.getBoolean(Styleable.LBAFormEditText_showPassword, false);
        this.ignoreTransformation = a.getBoolean(Styleable.LBAFormEditText_ignoreTransformation, false);

        // -- Font
        this.helperTextFontRes = a.getResourceId(Styleable.LBAFormEditText_helperTextFont, -1);
        this.errorTextFontRes = a.getResourceId(Styleable.LBAFormEditText_errorTextFont, -1);
        this.inputTypefaceRes = a.getResourceId(Styleable.LBAFormEditText_inputTypeface, -1);
        this.passwordToggleFontRes = a.getResourceId(Styleable.LBAFormEditText_passwordToggleFont, -1);

        this.helperPadding = a.getBoolean(Styleable.LBAFormEditText_helperPadding, false);
        this.uppercase = a.getBoolean(Styleable.LBAFormEditText_uppercase, false);

        // If fields missing, get defaults
        if (this.normalBackground == null) {
            this.normalBackground = ResourcesCompat.getDrawable(getResources(), Drawables.background_normal, null);
        }

        if (this.errorBackground == null) {
            this.errorBackground = ResourcesCompat.getDrawable(getResources(), Drawables.background_error, null);
        }

        if (this.focusedBackground == null) {
            this.focusedBackground = ResourcesCompat.getDrawable(getResources(), Drawables.background_focused, null);
        }

        a.recycle();
    }

    /**
     * In separate error mode the label keeps only a bottom margin, which zeroes the top margin
     * setInputTypeface set. It runs after applyPadding in init.
     */
    protected void setupErrorPadding(boolean separateErrorView) {
        if (separateErrorView) {
            int topMargin = context.getResources().getDimensionPixelOffset(Dimens.label_margin);
            final RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            marginParams.setMargins(0, 0, 0, topMargin);
            textView.setLayoutParams(marginParams);
        }
    }

    /**
     * Removes characters that are excluded or, when an allowed set exists, not allowed. If any
     * were removed, the whole text is replaced and the cursor moved to the end. Example: allowed
     * "0123456789" and input "12a3" becomes "123" with the cursor at 3.
     */
    public class CharacterFilterWatcher implements TextWatcher {

        /**
         * Guards against re-entry, since the setText below calls this watcher again before it
         * returns.
         */
        boolean filtering = false;

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Filter the input string for allowed or disallowed characters
         */
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Ignore if we are performing filtering
            if (filtering) {
                return;
            }

            // Ignore if null or blank
            if (TextUtils.isEmpty(text)) {
                return;
            }

            // Set before filtering so the nested call caused by setText returns early.
            filtering = true;

            // Apply filters
            if ((allowedCharacters != null && allowedCharacters.length() > 0) ||
                    (excludedCharacters != null && excludedCharacters.length() > 0)) {
                String textString = "";
                boolean modifiedSelf = false;

                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    boolean allowed = true;
                    boolean notExcluded = true;

                    // Drop excluded characters
                    if (excludedCharacters != null) {
                        for (int index = 0; index < excludedCharacters.length(); index++) {
                            if (excludedCharacters.charAt(index) == c) {
                                notExcluded = false;
                            }
                        }
                    }

                    // Ignore non-allowed characters
                    if (notExcluded && allowedCharacters != null) {
                        allowed = false;
                        for (int index = 0; index < allowedCharacters.length(); index++) {
                            if (allowedCharacters.charAt(index) == c) {
                                allowed = true;
                            }
                        }
                    }

                    if (allowed && notExcluded) {
                        textString += String.valueOf(c);
                    } else {
                        modifiedSelf = true;
                    }
                }

                // The text is replaced only when a character was dropped; otherwise replacing it
                // would trigger endless updates.
                if (modifiedSelf) {
                    editTextView.setText(textString);
                    // The cursor goes to the end even when the edit was made in the middle of the
                    // text.
                    editTextView.setSelection(textString.length());
                }
            }

            filtering = false;
        }
    }

    /**
     * Parcel fields are written and read in the same order: isExpanded, errorShowing,
     * errorMessage, hint, hasFocus, editText. Booleans are stored as 1 or 0.
     */
    private static class SavedState extends BaseSavedState {
        boolean isExpanded;
        boolean errorShowing;
        String editText;
        String errorMessage;
        String hint;
        boolean hasFocus;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.isExpanded = (in.readInt() == 1);
            this.errorShowing = (in.readInt() == 1);
            this.errorMessage = in.readString();
            this.hint = in.readString();
            this.hasFocus = (in.readInt() == 1);
            this.editText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isExpanded ? 1 : 0);
            out.writeInt(errorShowing ? 1 : 0);
            out.writeString(errorMessage);
            out.writeString(hint);
            out.writeInt(hasFocus ? 1 : 0);
            out.writeString(editText);
        }

        /**
         * The CREATOR field is required by Parcelable to rebuild the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Internal watcher added in init. After each change it resets errors on empty text, shows or
     * hides a floating label, toggles the clear icon and rebuilds the content description from the
     * new value. On each change it raises the label at once when text appears, then forwards the
     * new text to the change listener.
     */
    protected TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                // Any edit that empties the field clears the error, including a click on the clear
                // icon.
                resetState();
            }

            if (labelFloating) {
                if (s.length() == 0) {
                    textView.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }

            // The clear icon is not managed at all in separate error mode or while clearing or the
            // field is disabled.
            if (clearEnabled && fieldEnabled && !separateErrorView) {
                if (s.length() == 0) {
                    clearIcon.setVisibility(GONE);
                } else {
                    // The icon's layout params are reset every time it is shown.
                    layoutClearIcon();
                    clearIcon.setVisibility(VISIBLE);
                }
            }

            // Example: hint "Email" and text "a" gives "Email" followed by the enabled or disabled
            // value string formatted with "a"; a null hint is treated as empty.
            setContentDescription((hint == null ? "" : hint) + (fieldEnabled ? context.getString(Strings.enabled_value_description, s.toString()) : context.getString(Strings.disabled_value_description, s.toString())));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (animateLabel) {
                if (s.length() > 0 && !labelRaised) {
                    // Covers text set in code while the field has no focus; raiseLabel also
                    // requests the soft keyboard.
                    raiseLabel(0);
                }
            }

            if (textChangedListener != null) {
                // Called for every change, including the replacement made by the character filter.
                textChangedListener.onTextChanged(s.toString());
            }
        }
    };
}
