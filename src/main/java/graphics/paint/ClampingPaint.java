/*
 * An android Paint whose clampMode, fixed at construction, controls two overrides. In mode 0,
 * setAlpha clamps its value to 0..255 and setTextLocales is ignored. In any other mode, both calls
 * go straight to Paint. The no-argument and PorterDuff constructors always use mode 0. The
 * PorterDuff constructor also turns on anti-aliasing and installs a PorterDuffXfermode built from
 * the given mode.
 */
package graphics.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.LocaleList;

import imaging.ForegroundImageAdapter;

public final class ClampingPaint extends android.graphics.Paint {
    public final int clampMode;

    public ClampingPaint() {
        super();
        this.clampMode = 0;
    }

    public ClampingPaint(int flags, int clampMode) {
        super(flags);
        this.clampMode = clampMode;
    }

    public ClampingPaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        this.clampMode = 0;
        this.setXfermode(new android.graphics.PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int value) {
        switch(this.clampMode) {
            case 0:
                PointF point = ForegroundImageAdapter.defaultPoint;
                // Example: 300 is stored as 255 and -20 as 0, while 128 passes through unchanged.
                super.setAlpha(Math.max(0, Math.min(255, value)));
                return;
            default:
                super.setAlpha(value);
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        switch(clampMode) {
            case 0:
                // Returning early keeps whatever text locales the paint already had.
                return;
            default:
                super.setTextLocales(locales);
        }
    }

    private void ignoreLocales(LocaleList locales) {
        // no-op
    }
}
