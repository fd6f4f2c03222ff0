/*
 * Holds a line segment from (x0, y0) to (x1, y1) and returns points along it by linear
 * interpolation.
 */
package com.alvenia.libs.widgets.visualfx.particlefx;

public class LBAConfettiSource {
    public final int x0;
    public final int y0;
    public final int x1;
    public final int y1;

    /**
     * Both ends are the same point, so every alpha gives that point.
     */
    public LBAConfettiSource(int x, int y) {
        this(x, y, x, y);
    }

    protected float getInitialX(float alpha) {
        // E.g. with x0 = 0, x1 = 100 and alpha 0.25, this returns 25.
        return x0 + (x1 - x0) * alpha;
    }

    protected float getInitialY(float alpha) {
        return y0 + (y1 - y0) * alpha;
    }

    public LBAConfettiSource(int x0, int y0, int x1, int y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }
}
