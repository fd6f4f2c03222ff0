package res;

import com.alvenia.libs.widgets.R;

/** The widget kit's styleable resources, read from the kit's R class. */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] LBAFormEditText = R.styleable.LBAFormEditText;
    public static final int LBAFormEditText_allowedCharacters = R.styleable.LBAFormEditText_allowedCharacters;
    public static final int LBAFormEditText_animateLabel = R.styleable.LBAFormEditText_animateLabel;
    public static final int LBAFormEditText_autofillHints = R.styleable.LBAFormEditText_autofillHints;
    public static final int LBAFormEditText_clearEnabled = R.styleable.LBAFormEditText_clearEnabled;
    public static final int LBAFormEditText_compactLayout = R.styleable.LBAFormEditText_compactLayout;
    public static final int LBAFormEditText_defaultColor = R.styleable.LBAFormEditText_defaultColor;
    public static final int LBAFormEditText_editTextColor = R.styleable.LBAFormEditText_editTextColor;
    public static final int LBAFormEditText_editTextDescription = R.styleable.LBAFormEditText_editTextDescription;
    public static final int LBAFormEditText_errorBackground = R.styleable.LBAFormEditText_errorBackground;
    public static final int LBAFormEditText_errorTextColor = R.styleable.LBAFormEditText_errorTextColor;
    public static final int LBAFormEditText_errorTextFont = R.styleable.LBAFormEditText_errorTextFont;
    public static final int LBAFormEditText_excludedCharacters = R.styleable.LBAFormEditText_excludedCharacters;
    public static final int LBAFormEditText_focusedBackground = R.styleable.LBAFormEditText_focusedBackground;
    public static final int LBAFormEditText_helperPadding = R.styleable.LBAFormEditText_helperPadding;
    public static final int LBAFormEditText_helperTextFont = R.styleable.LBAFormEditText_helperTextFont;
    public static final int LBAFormEditText_hideSelectionMenu = R.styleable.LBAFormEditText_hideSelectionMenu;
    public static final int LBAFormEditText_hint = R.styleable.LBAFormEditText_hint;
    public static final int LBAFormEditText_iconVisibleOnFocus = R.styleable.LBAFormEditText_iconVisibleOnFocus;
    public static final int LBAFormEditText_ignoreTransformation = R.styleable.LBAFormEditText_ignoreTransformation;
    public static final int LBAFormEditText_imeOptions = R.styleable.LBAFormEditText_imeOptions;
    public static final int LBAFormEditText_importantForAutofill = R.styleable.LBAFormEditText_importantForAutofill;
    public static final int LBAFormEditText_inputType = R.styleable.LBAFormEditText_inputType;
    public static final int LBAFormEditText_inputTypeface = R.styleable.LBAFormEditText_inputTypeface;
    public static final int LBAFormEditText_labelFloating = R.styleable.LBAFormEditText_labelFloating;
    public static final int LBAFormEditText_layoutDescription = R.styleable.LBAFormEditText_layoutDescription;
    public static final int LBAFormEditText_maxLength = R.styleable.LBAFormEditText_maxLength;
    public static final int LBAFormEditText_normalBackground = R.styleable.LBAFormEditText_normalBackground;
    public static final int LBAFormEditText_passwordToggleColor = R.styleable.LBAFormEditText_passwordToggleColor;
    public static final int LBAFormEditText_passwordToggleFont = R.styleable.LBAFormEditText_passwordToggleFont;
    public static final int LBAFormEditText_separateErrorView = R.styleable.LBAFormEditText_separateErrorView;
    public static final int LBAFormEditText_showPassword = R.styleable.LBAFormEditText_showPassword;
    public static final int LBAFormEditText_uppercase = R.styleable.LBAFormEditText_uppercase;
}
