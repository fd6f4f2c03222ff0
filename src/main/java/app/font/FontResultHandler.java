/*
 * Font load callback with two modes, chosen by the constructor used. With kind 0 it completes a
 * TextAppearance: it restyles and stores the loaded typeface, marks the appearance resolved and
 * tells the wrapped ProductCardUi. With kind 1 it resumes a ResultContinuation, either with the
 * typeface or, on failure, with an IllegalStateException that names the request and the reason
 * code. The fontRequest and callback fields hold different types in each mode and are cast in each
 * branch.
 */
package app.font;

import app.product.ui.ProductCardUi;

import android.graphics.Typeface;

import concurrent.ResultContinuation;

import fontloading.FontLoadCallback;

import androidx.core.provider.FontRequest;

public final class FontResultHandler extends FontLoadCallback {
    public final int kind;
    public final Object callback;
    public final Object fontRequest;

    public FontResultHandler(TextAppearance textAppearance, ProductCardUi productCardUi) {
        this.kind = 0;
        this.fontRequest = textAppearance;
        this.callback = productCardUi;
    }

    public FontResultHandler(ResultContinuation resultContinuation, FontRequest fontRequest) {
        this.kind = 1;
        this.callback = resultContinuation;
        this.fontRequest = fontRequest;
    }

    @Override // fontloading.FontLoadCallback
    public final void onFailed(int i) {
        switch (this.kind) {
            case 0:
                ((TextAppearance) this.fontRequest).fontResolved = true;
                ((ProductCardUi) this.callback).onSelectionChanged(i);
                return;
            default:
                ResultContinuation resultContinuation = (ResultContinuation) this.callback;
                IllegalStateException exception = new IllegalStateException("Unable to load font " + (FontRequest) this.fontRequest + " (reason=" + i + ")");
                resultContinuation.resumeWithException(exception);
                return;
        }
    }

    @Override // fontloading.FontLoadCallback
    public final void onRetrieved(Typeface typeface) {
        switch (this.kind) {
            case 0:
                TextAppearance textAppearance = (TextAppearance) this.fontRequest;
                // The appearance's textStyle is applied to the loaded typeface before it is stored
                // and passed on.
                textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                textAppearance.fontResolved = true;
                ((ProductCardUi) this.callback).setTypefaceStyle(textAppearance.typeface, false);
                return;
            default:
                ((ResultContinuation) this.callback).resumeWith(typeface);
                return;
        }
    }
}
