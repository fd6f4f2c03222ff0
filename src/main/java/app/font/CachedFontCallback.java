/*
 * Font callback that clears a font target's pending flag when a font event arrives for a typeface
 * the target accepts. The target is read from the holder's target field and cast to FontTarget on
 * each call. Once cancelled is true, both methods do nothing.
 */
package app.font;

import app.mixed.ModeSwitchHolder;
import app.product.ui.ProductCardUi;

import android.graphics.Typeface;

import typography.FontTarget;

public final class CachedFontCallback extends ProductCardUi {
    public final ModeSwitchHolder holder;
    public final Typeface typeface;
    public boolean cancelled;

    public CachedFontCallback(ModeSwitchHolder modeSwitchHolder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = modeSwitchHolder;
    }

    @Override // app.product.ui.ProductCardUi
    public final void onSelectionChanged(int reason) {
        if (!this.cancelled) {
            FontTarget fontTarget = (FontTarget) this.holder.target;
            // Failure events carry no typeface, so this checks the typeface given at construction.
            if (fontTarget.accepts(this.typeface)) {
                fontTarget.setPending(false);
            }
        }
    }

    @Override // app.product.ui.ProductCardUi
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            FontTarget fontTarget = (FontTarget) this.holder.target;
            if (fontTarget.accepts(typeface)) {
                fontTarget.setPending(false);
            }
        }
    }
}
