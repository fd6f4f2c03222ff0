/*
 * Wraps a packed ARGB long and exposes its four channels as floats from 0 to 1, each held in a
 * kotlin Lazy over an ArgbChannel that reads this instance's argb.
 */
package app.color;

import app.support.LazyFactory;

import kotlin.Lazy;

public final class Color2 {
    public final long argb;
    private final Lazy<Float> alpha;
    private final Lazy<Float> blue;
    private final Lazy<Float> green;
    private final Lazy<Float> red;

    public Color2(long argb) {
        this.argb = argb;
        // Index 0 is alpha and indexes 1 to 3 are red, green and blue, matching the switch in
        // ArgbChannel.
        this.alpha = LazyFactory.h(new ArgbChannel(this, 0));
        this.red = LazyFactory.h(new ArgbChannel(this, 1));
        this.green = LazyFactory.h(new ArgbChannel(this, 2));
        this.blue = LazyFactory.h(new ArgbChannel(this, 3));
    }

    /** The channels, each from 0 to 1. */
    public float getAlpha() {
        return alpha.getValue();
    }

    public float getRed() {
        return red.getValue();
    }

    public float getGreen() {
        return green.getValue();
    }

    public float getBlue() {
        return blue.getValue();
    }
}
