/*
 * Reads a text appearance style resource into size, colors, style, font family, shadow and letter
 * spacing, and applies these to a TextPaint. Fonts are resolved lazily. applyFont uses a font that
 * loads at once; otherwise it paints a fallback typeface from ensureTypeface and starts fetchFont,
 * whose callback repaints when the real font arrives. The typeface and fontResolved fields are
 * shared state: once fontResolved is set, getFont and fetchFont reuse the stored typeface and do
 * not load again. FontResultHandler writes both fields when an asynchronous load finishes.
 */
package app.font;

import app.product.ui.ProductCardUi;
import app.product3.BaseSingle;
import app.ui.components.ProxyUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import fontloading.FontLoadCallback;
import fontloading.FontLoader;

import styles.Styleable;

public final class TextAppearance {
    public final String fontFamilyName;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public float textSize;
    public final int textStyle;
    public final int typefaceIndex;
    public Typeface typeface;
    public boolean fontResolved = false;

    /**
     * Reads two styled attribute arrays for the style resource and recycles each after use. The
     * numeric indices are positions within the Styleable arrays.
     */
    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleable.TEXT_APPEARANCE);
        // Text size is 0 when the attribute is unset.
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = ProxyUtils.getColorStateList(context, obtainStyledAttributes, 3);
        ProxyUtils.getColorStateList(context, obtainStyledAttributes, 4);
        ProxyUtils.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // The typeface index defaults to 1, which ensureTypeface maps to sans serif.
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // fall back to the other font family attribute when the first one is not set
        int i2 = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            i2 = 10;
        }
        // One attribute supplies both a font resource id (0 when it is not a resource) and a
        // family name string.
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = ProxyUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, Styleable.TEXT_APPEARANCE_LETTER_SPACING);
        // Letter spacing is applied only when the attribute is present, so an explicit 0 can be
        // told apart from an unset value.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * When the font resource can be loaded right away, it is applied synchronously. Otherwise the
     * fallback typeface is painted now and an asynchronous fetch repaints later through
     * ApplyingFontCallback.
     */
    public final void applyFont(Context context, TextPaint textPaint, ProductCardUi productCardUi) {
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
            return;
        }
        ensureTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        fetchFont(context, new ApplyingFontCallback(this, context, textPaint, productCardUi));
    }

    /**
     * Applies the font first, then the text color and the shadow, both picked for the paint's
     * current drawable state.
     */
    public final void applyTextAppearance(Context context, TextPaint textPaint, ProductCardUi productCardUi) {
        int defaultColor;
        applyFont(context, textPaint, productCardUi);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            textPaint.setColor(colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()));
        } else {
            // -16777216 is opaque black (0xFF000000), used when no text color is set.
            textPaint.setColor(-16777216);
        }
        ColorStateList colorStateList2 = this.shadowColor;
        if (colorStateList2 != null) {
            defaultColor = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        } else {
            // A shadow color of 0 is fully transparent, so no shadow is visible.
            defaultColor = 0;
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, defaultColor);
    }

    /**
     * Sets the typeface and fakes any bold or italic that textStyle asks for but the typeface
     * lacks. It also sets the text size and, only when present, the letter spacing.
     */
    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null adjusted typeface replaces the given one; a null result keeps the original.
        Typeface adjustedTypeface = BaseSingle.adjustedTypeface(context.getResources().getConfiguration(), typeface);
        if (adjustedTypeface != null) {
            typeface = adjustedTypeface;
        }
        textPaint.setTypeface(typeface);
        // These are the style bits requested but missing from the typeface. For example, textStyle
        // 3 (bold italic) on a bold typeface (style 1) leaves 2, so only italic is faked, with a
        // -0.25 skew.
        int i = this.textStyle & (~typeface.getStyle());
        boolean z = true;
        if ((i & 1) == 0) {
            z = false;
        }
        textPaint.setFakeBoldText(z);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Builds a fallback typeface only when none is stored. It tries the family name first, then
     * typefaceIndex (1 sans serif, 2 serif, 3 monospace, anything else default), applying
     * textStyle in both cases.
     */
    public final void ensureTypeface() {
        String str;
        if (this.typeface == null && (str = this.fontFamilyName) != null) {
            this.typeface = Typeface.create(str, this.textStyle);
        }
        if (this.typeface == null) {
            int i = this.typefaceIndex;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Makes sure typeface holds a usable value. It then either reports that value at once (no font
     * resource, or already resolved) or starts an asynchronous load whose result goes through
     * FontResultHandler.
     */
    public final void fetchFont(Context context, ProductCardUi productCardUi) {
        if (isFontAvailable(context)) {
            // The return value is ignored; getFont is called because it stores the typeface and
            // marks it resolved.
            getFont(context);
        } else {
            ensureTypeface();
        }
        int i = this.fontResId;
        // A resource id of 0 means there is nothing to load, so the current typeface is final.
        if (i == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            productCardUi.setTypefaceStyle(this.typeface, true);
            return;
        }
        try {
            FontLoadCallback fontResultHandler = new FontResultHandler(this, productCardUi);
            ThreadLocal<TypedValue> threadLocal = FontLoader.typedValueCache;
            // A restricted context is not used for resource loading; the handler is failed with
            // reason -4 instead.
            if (context.isRestricted()) {
                fontResultHandler.failAsync(-4);
            } else {
                FontLoader.loadFont(context, i, new TypedValue(), 0, fontResultHandler, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontResolved = true;
            productCardUi.onSelectionChanged(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            productCardUi.onSelectionChanged(-3);
        }
    }

    /**
     * Tries to load the font resource only while it is unresolved. On success the loaded typeface
     * is restyled with textStyle. After a caught failure, a null result or a restricted context,
     * the fallback from ensureTypeface is kept. Either way fontResolved is set, so later calls
     * return the stored typeface.
     */
    public final Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                int i = this.fontResId;
                Typeface loaded = FontLoader.getFont(context, i);
                this.typeface = loaded;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        // After a failed or null load this falls back to the family or generic typeface.
        ensureTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Returns true only when a nonzero font resource id yields a typeface immediately in an
     * unrestricted context. No callback is passed, so no asynchronous result is reported.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface typeface = null;
        int i = this.fontResId;
        if (i != 0) {
            ThreadLocal<TypedValue> threadLocal = FontLoader.typedValueCache;
            if (!context.isRestricted()) {
                typeface = FontLoader.loadFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }
}
