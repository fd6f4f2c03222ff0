/*
 * Font callback that first applies a newly arrived typeface to a given text paint, through the
 * owning text appearance, and then passes the event on to a wrapped callback. Failure events are
 * forwarded unchanged. TextAppearance.applyFont creates it, so a paint first drawn with a fallback
 * typeface is repainted once the requested font loads.
 */
package app.font;

import app.product.ui.ProductCardUi;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class ApplyingFontCallback extends ProductCardUi {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final ProductCardUi callback;

    public ApplyingFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, ProductCardUi productCardUi) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = productCardUi;
    }

    @Override // app.product.ui.ProductCardUi
    public final void onSelectionChanged(int reason) {
        this.callback.onSelectionChanged(reason);
    }

    @Override // app.product.ui.ProductCardUi
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.setTypefaceStyle(typeface, z);
    }
}
