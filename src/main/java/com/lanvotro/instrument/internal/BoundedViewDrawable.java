package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * ViewDrawable carrying a per-view capture configuration.
 */
public final class BoundedViewDrawable extends ViewDrawable {

    private final ViewCaptureConfig.Entry config;

    public BoundedViewDrawable(View view, ViewCaptureConfig.Entry config) {
        super(view);
        this.config = config;
    }

    public final boolean hasDelay() {
        // A delay counts only when positive, and the returned delay is never below 500 ms.
        return config.delay > 0;
    }

    public final int getDelay() {
        return Math.max(config.delay, 500);
    }

    public final boolean isCheckedFlag() {
        return config.checkedFlag;
    }

    public final boolean isPrimary() {
        return config.primary;
    }
}
