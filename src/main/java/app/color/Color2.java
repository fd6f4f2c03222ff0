package app.color;

import app.support.LazyFactory;

import kotlin.Lazy;

public final class Color2 {
    public final long argb;
    public final Lazy<Float> alpha;
    public final Lazy<Float> blue;
    public final Lazy<Float> green;
    public final Lazy<Float> red;

    /**
     * Each channel is wrapped lazily, so its float is worked out from argb only when first asked
     * for; index 1 is red and 3 is blue.
     */
    public Color2(long argb) {
        this.argb = argb;
        this.alpha = LazyFactory.h(new ArgbChannel(this, 0));
        this.red = LazyFactory.h(new ArgbChannel(this, 1));
        this.green = LazyFactory.h(new ArgbChannel(this, 2));
        this.blue = LazyFactory.h(new ArgbChannel(this, 3));
    }
}
