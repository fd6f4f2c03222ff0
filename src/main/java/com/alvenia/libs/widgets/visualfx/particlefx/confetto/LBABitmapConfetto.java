package com.alvenia.libs.widgets.visualfx.particlefx.confetto;

import android.graphics.Bitmap;

import com.github.jinatonic.confetti.confetto.BitmapConfetto;

/** The confetti library's bitmap confetto under the widget kit's name. */
public class LBABitmapConfetto extends BitmapConfetto implements LBAConfetto {
    public LBABitmapConfetto(Bitmap bitmap) {
        super(bitmap);
    }
}
