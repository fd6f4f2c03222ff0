package com.alvenia.libs.widgets.visualfx.particlefx.confetto;

import android.graphics.Bitmap;

import com.github.jinatonic.confetti.confetto.ShimmeringConfetto;

import java.util.Random;

/** The confetti library's shimmering confetto (its tint waves between two colours) under the widget kit's name. */
public class LBAShimmeringConfetto extends ShimmeringConfetto implements LBAConfetto {
    public LBAShimmeringConfetto(Bitmap bitmap, int fromColor, int toColor, long waveLength, Random random) {
        super(bitmap, fromColor, toColor, waveLength, random);
    }
}
